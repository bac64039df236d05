/*
 * Shows the payment options for one number and starts a payment for the option the user taps.
 * newInstance stores the inputs as arguments, and onAttach reads them back, keeps the host
 * BillingActivity and starts a first load. onStart then chooses between the content view and the
 * empty view and refreshes the options. A load goes from the server call to
 * billingActivity.queryProductDetails, whose callback fills the adapter and shows the list. A tap
 * either launches a Play Billing flow or passes the option to the view model, and a collector of
 * viewModel.loadStates asks for a payment reload on each Loaded state.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import com.briderix.database_and_network.data.PaymentItem
import com.briderix.database_and_network.rxcalls.RxRealDataService
import com.briderix.database_and_network.rxcalls.RxServerService
import com.zenredex.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Screen that lists payment options for one number and starts either a Play Billing purchase or a
 * view-model payment. Options load only when an auth token is present and the Google path is
 * selected.
 */
class PaymentMethodFragment : Fragment(), CoroutineScope {
    companion object {
        /**
         * userNumberId is stored under the "payment_amount" key, and onAttach reads that key back
         * into userNumberId, so the keys here and in onAttach must stay identical.
         */
        fun newInstance(
            userNumberId: Int,
            phoneNumber: String?,
            authToken: String?,
            isGooglePayment: Boolean
        ): PaymentMethodFragment {
            val fragment = PaymentMethodFragment()
            val args = Bundle()
            args.putString("phone_number", phoneNumber)
            args.putString("auth_token", authToken)
            args.putBoolean("payment_method_is_google", isGooglePayment)
            args.putInt("payment_amount", userNumberId)
            fragment.arguments = args
            // These fields are also read back from the arguments in onAttach, so a fragment
            // recreated by the system gets the same values.
            fragment.userNumberId = userNumberId
            fragment.authToken = authToken
            fragment.phoneNumber = phoneNumber
            fragment.isGooglePayment = isGooglePayment
            return fragment
        }
    }

    private var userNumberId = 0
    private var phoneNumber: String? = null
    private var authToken: String? = null
    /**
     * Set only in onAttach when the host context is a BillingActivity; loading product details or
     * tapping an option with any other host throws UninitializedPropertyAccessException.
     */
    private lateinit var billingActivity: BillingActivity
    private var paymentOptionsAdapter: PaymentOptionsAdapter? = null
    private lateinit var viewModel: PaymentViewModel
    /**
     * Null until onCreateView binds the layout; every view access uses safe calls, so state
     * changes made before then do nothing.
     */
    private var binding: PaymentFragmentBinding? = null

    private var dataService: RxServerService = RxRealDataService()

    private var isGooglePayment = true
    /**
     * Handed to the adapter in onViewCreated and cleared at the start of each product query; the
     * adapter is then given the billing results instead.
     */
    private val paymentItems = mutableListOf<PaymentOption>()

    /**
     * Error state: hides the list and the loading overlay, leaving only the primary view.
     */
    private fun showPrimaryState() {
        binding?.primaryStateView?.visibility = View.VISIBLE
        binding?.secondaryStateView?.visibility = View.GONE
        binding?.paymentList?.visibility = View.GONE
        binding?.loadingLayout?.loadingOverlay?.visibility = View.GONE
    }

    /**
     * Loading state: unlike the other two helpers, it leaves the loading overlay as it was.
     */
    private fun showSecondaryState() {
        binding?.primaryStateView?.visibility = View.GONE
        binding?.secondaryStateView?.visibility = View.VISIBLE
        binding?.paymentList?.visibility = View.GONE
    }

    private fun showPaymentList() {
        binding?.primaryStateView?.visibility = View.GONE
        binding?.secondaryStateView?.visibility = View.GONE
        binding?.paymentList?.visibility = View.VISIBLE
        binding?.loadingLayout?.loadingOverlay?.visibility = View.GONE
    }

    /**
     * Runs only when a token exists and the Google path is selected; otherwise no request is made
     * and the view keeps its current state. The work is subscribed on the computation scheduler,
     * and results are delivered on the main thread, so the view updates below happen on the main
     * thread.
     */
    private fun loadPaymentOptions() {
        if (authToken != null && isGooglePayment)
            dataService.getPaymentOptions(authToken!!, userNumberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    { paymentItems ->
                        queryProductDetails(paymentItems)
                    },
                    {
                        // A null message is logged as an empty string.
                        Log.d("ERROR", it.localizedMessage ?: "")
                        showPrimaryState()
                    }
                )
    }

    /**
     * Turns each server item's identifier into an "inapp" product query; null identifiers are
     * skipped, so three items with one null identifier yield two products.
     */
    private fun queryProductDetails(paymentItems: List<PaymentItem>) {
        this.paymentItems.clear()
        val ids = paymentItems.map { it.identifier }

        val products = mutableListOf<QueryProductDetailsParams.Product>()
        ids.forEach { id ->
            if (id != null) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType("inapp")
                        .build()
                )
            }
        }

        // The product details from the billing callback, not the server items, become the
        // adapter's rows.
        billingActivity.queryProductDetails(products) { productDetails ->
            paymentOptionsAdapter?.setItems(
                productDetails
            )
            showPaymentList()
        }
    }

    /**
     * Shows the secondary view first; if loadPaymentOptions skips the request, that view stays up.
     */
    private fun refreshPaymentOptions() {
        showSecondaryState()
        loadPaymentOptions()
    }

    /**
     * Runs on every start, so options reload each time the fragment returns to the foreground.
     * Both the phone number and the token are needed; if either is null, only the empty view
     * shows.
     */
    override fun onStart() {
        super.onStart()
        if (phoneNumber != null && authToken != null) {
            binding?.contentView?.visibility = View.VISIBLE
            binding?.emptyView?.visibility = View.GONE
            binding?.secondaryStateView?.visibility = View.VISIBLE
            binding?.paymentList?.visibility = View.GONE
            binding?.phoneNumberText?.text =
                getString(ConstantsAccessor.getPhoneNumberMessage(), phoneNumber)
            refreshPaymentOptions()
        } else {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.contentView?.visibility = View.GONE
        }
    }

    /**
     * binding already exists here because onCreateView has run, so the texts and the adapter
     * attach to real views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleText?.text = getString(ConstantsAccessor.getTitle())
        binding?.subtitleText?.text = getString(ConstantsAccessor.getSubtitle())
        paymentOptionsAdapter = PaymentOptionsAdapter().apply {
            setItems(paymentItems)
            setListener(object : PaymentOptionListener {
                override fun onPaymentOptionSelected(paymentOption: PaymentOption) {
                    // The overlay is hidden again only in the Google branch; in the other branch
                    // it stays until a later state change hides it.
                    binding?.loadingLayout?.loadingOverlay?.visibility = View.VISIBLE
                    // an activity reference from which the billing flow will be launched
                    val activity = billingActivity
                    // The Google branch casts the option to ProductPaymentOption, so any other
                    // PaymentOption type throws ClassCastException.
                    if (isGooglePayment) {
                        val productDetailsParamsList =
                            listOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails((paymentOption as ProductPaymentOption).getProductDetails())
                                    .build()
                            )

                        // The account id is the number id as text, so for example 42 is sent as
                        // "42".
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .setObfuscatedAccountId(
                                userNumberId.toString()
                            )
                            .build()

                        // Launch the billing flow
                        billingActivity.launchBillingFlow(activity, billingFlowParams)
                        binding?.loadingLayout?.loadingOverlay?.visibility = View.GONE
                        // Called right after the flow is launched, not when the purchase
                        // completes.
                        viewModel.reloadPayments()
                    } else {
                        // The non-Google path passes the option's identifier and type together
                        // with the number id.
                        viewModel.startPayment(
                            paymentOption.getIdentifier(),
                            paymentOption.getType(),
                            userNumberId
                        )
                    }
                }
            })
        }
        binding?.paymentList?.adapter = paymentOptionsAdapter
        binding?.paymentList?.layoutManager = LinearLayoutManager(context)
        binding?.accessibilityView?.contentDescription =
            getString(ConstantsAccessor.getAccessibilityLabel())
        binding?.secondaryStateView?.text = getString(ConstantsAccessor.getSecondaryTitle())
        binding?.footerText?.text = getString(ConstantsAccessor.getFooterText())

        // Tied to the view lifecycle: collection starts at each STARTED and stops below it, so no
        // view updates happen while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadStates().collect {
                    when (it) {
                        LoadState.Loading -> {
                        }
                        is LoadState.Loaded -> {
                            // Re-enables layout on the list before asking the view model for fresh
                            // payments.
                            binding?.paymentList?.suppressLayout(false)
                            viewModel.reloadPayments()
                        }
                    }
                }
            }
        }
    }

    /**
     * viewModel is scoped to this fragment and is created here, before onViewCreated reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
    }

    /**
     * Runs before onCreate. A missing boolean argument defaults to true and a missing int to 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            userNumberId = it.getInt("payment_amount")
            phoneNumber = it.getString("phone_number")
            authToken = it.getString("auth_token")
            isGooglePayment = it.getBoolean("payment_method_is_google", true)
        }
        if (context is BillingActivity) {
            billingActivity = context
            loadPaymentOptions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated first, then bound, so binding points at the same view that is
        // returned.
        val v = inflater.inflate(R.layout.payment_fragment, container, false)
        binding = DataBindingUtil.bind(v)
        binding?.loadingLayout?.loadingText?.text = getString(ConstantsAccessor.getLoadingMessage())
        return v
    }

    /**
     * Parent job for coroutines launched through this fragment as a CoroutineScope; the state
     * collector uses viewLifecycleOwner's scope instead.
     */
    private val job = Job()

    /**
     * Combines the main dispatcher with job, so work launched in this scope runs on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
