/*
 * Shows one step of a yes/no survey, or at step 0 submits a phone number, and reacts to the
 * results that a view model reports. newInstance packs the step, contact data and token into
 * arguments, and onCreate reads them back into fields. onCreateView binds the views, and
 * onViewCreated collects view model events while the view is started; each event leads to a toast,
 * a back-stack pop, or a replacement fragment for the next step. onResume decides what the step
 * means: at step 0 it submits the number or leaves, and at any other step it shows the title and
 * loads that question into the WebView.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.briderix.database_and_network.ServerAddressProvider
import com.zenredex.R
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.SurveyEventType.*

class SurveyFragment : Fragment() {
    companion object {
        /**
         * The argument keys must match the ones onCreate reads. The values live in the fragment's
         * arguments Bundle, so they are available again when the fragment is recreated.
         */
        fun newInstance(
            step: Int,
            phoneNumber: String?,
            name: String?,
            authToken: String?,
            canAddNumber: Boolean
        ): SurveyFragment {
            val fragment = SurveyFragment()
            val args = Bundle()
            args.putInt("step", step)
            args.putString("phoneNumber", phoneNumber)
            args.putString("name", name)
            args.putString("authToken", authToken)
            args.putBoolean("canAddNumber", canAddNumber)
            fragment.arguments = args
            return fragment
        }
    }

    // Both click handlers ignore the clicked view and send only the answer (true for yes, false
    // for no) together with the current step.
    private fun onYesClicked(view: View) {
        answerQuestion(true)
    }

    private fun onNoClicked(view: View) {
        answerQuestion(false)
    }

    // A step of 0 makes onResume submit the number instead of showing a question.
    private var step = 0
    private var phoneNumber: String? = null
    private var name: String? = null
    private var authToken: String? = null
    private var canAddNumber = false

    // viewModels() scopes the view model to this fragment instance.
    private val viewModel: SurveyViewModel by viewModels()

    private fun submitNumber() {
        viewModel.addNumber(authToken, phoneNumber, name)
    }

    private fun answerQuestion(answer: Boolean) {
        viewModel.submitAnswer(answer, step)
    }

    // These views are assigned in onCreateView. Reading them before that throws
    // UninitializedPropertyAccessException, and onViewCreated and onResume depend on that
    // ordering.
    private lateinit var yesButton: Button
    private lateinit var mainContainer: View
    private lateinit var title: TextView
    private lateinit var noButton: Button
    private lateinit var surveyWebView: WebView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container stays hidden until onResume shows it, which it only does for steps other
        // than 0.
        mainContainer.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that, so events are handled only while the view is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event.type != EVENT_CONSUMED) {
                        // Every event except EVENT_CONSUMED is marked consumed before it is
                        // handled. The when below still branches on the local event value that was
                        // already received.
                        viewModel.markEventConsumed()
                    }
                    when (event.type) {
                        SUBMIT_ANSWER_SUCCESS -> {
                            // Pops the current entry, then puts a fresh fragment for event.step
                            // into the container under the back-stack name "link". The phone, name
                            // and token are carried over, while canAddNumber comes from the event.
                            this@SurveyFragment.parentFragmentManager.popBackStack()
                            this@SurveyFragment.parentFragmentManager
                                .beginTransaction()
                                .replace(
                                    R.id.fragment_container, newInstance(
                                        event.step,
                                        phoneNumber,
                                        name,
                                        authToken,
                                        event.canAddNumber
                                    )
                                )
                                .addToBackStack("link")
                                .commit()
                        }

                        EVENT_CONSUMED -> {

                        }

                        SUBMIT_ANSWER_ERROR -> {
                            this@SurveyFragment.parentFragmentManager.popBackStack()
                        }

                        ADD_NUMBER_SUCCESS -> {
                            // The broadcast goes through LocalBroadcastManager, so it stays inside
                            // this process. requireContext throws if the fragment is no longer
                            // attached.
                            val intent = Intent("com.mycompany.myapp.SOME_MESSAGE")
                            LocalBroadcastManager.getInstance(this@SurveyFragment.requireContext())
                                .sendBroadcast(intent)
                            this@SurveyFragment.parentFragmentManager.popBackStack()
                        }

                        ADD_NUMBER_SERVER_ERROR -> {
                            Toast.makeText(
                                this@SurveyFragment.context,
                                ConstantsAccessor.getGenericErrorMessage(),
                                Toast.LENGTH_SHORT
                            ).show()
                            this@SurveyFragment.parentFragmentManager.popBackStack()
                        }

                        ADD_NUMBER_ERROR_MESSAGE_FROM_SERVER -> {
                            Toast.makeText(
                                this@SurveyFragment.context,
                                event.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            this@SurveyFragment.parentFragmentManager.popBackStack()
                        }

                        ADD_NUMBER_INVALID_PHONE -> {
                            Toast.makeText(
                                this@SurveyFragment.context,
                                ConstantsAccessor.getInvalidPhoneMessage(),
                                Toast.LENGTH_SHORT
                            ).show()
                            this@SurveyFragment.parentFragmentManager.popBackStack()
                        }

                        ADD_NUMBER_WITH_STATUS_CODE -> {
                            // A 400 status shows the invalid-phone message and a 409 shows the
                            // already-added message; any other code, for example 500, shows the
                            // generic error. Every branch then pops the back stack.
                            when (event.statusCode) {
                                400 -> {
                                    Toast.makeText(
                                        this@SurveyFragment.context,
                                        ConstantsAccessor.getInvalidPhoneMessage(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    this@SurveyFragment.parentFragmentManager.popBackStack()
                                }

                                409 -> {
                                    Toast.makeText(
                                        this@SurveyFragment.context,
                                        ConstantsAccessor.getNumberAlreadyAddedMessage(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    this@SurveyFragment.parentFragmentManager.popBackStack()
                                }

                                else -> {
                                    Toast.makeText(
                                        this@SurveyFragment.context,
                                        ConstantsAccessor.getGenericErrorMessage(),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    this@SurveyFragment.parentFragmentManager.popBackStack()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // If there are no arguments, the fields keep their defaults of step 0 and canAddNumber false,
    // so onResume shows the unavailable toast and pops.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            step = args.getInt("step")
            phoneNumber = args.getString("phoneNumber")
            name = args.getString("name")
            authToken = args.getString("authToken")
            canAddNumber = args.getBoolean("canAddNumber")
        }
    }

    // Inflates with attachToRoot false, because the fragment manager attaches the returned view.
    // ConstantsAccessor supplies string resource ids, which getString resolves into the button
    // labels.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_survey, container, false)
        mainContainer = view.findViewById(R.id.main_container)
        yesButton = view.findViewById(R.id.yes_button)
        noButton = view.findViewById(R.id.no_button)
        surveyWebView = view.findViewById(R.id.survey_web_view)
        title = view.findViewById(R.id.title)
        yesButton.setOnClickListener { v: View -> onYesClicked(v) }
        noButton.setOnClickListener { v: View -> onNoClicked(v) }
        noButton.text = getString(ConstantsAccessor.getNoButtonText())
        yesButton.text = getString(ConstantsAccessor.getYesButtonText())
        return view
    }

    // This runs on every resume. At step 0 with canAddNumber set, addNumber is therefore called
    // again each time the fragment resumes.
    override fun onResume() {
        super.onResume()
        if (step == 0) {
            if (canAddNumber) {
                submitNumber()
            } else {
                Toast.makeText(
                    this.context,
                    ConstantsAccessor.getSurveyUnavailableText(),
                    Toast.LENGTH_SHORT
                ).show()
                this.parentFragmentManager.popBackStack()
            }
        } else {
            mainContainer.visibility = View.VISIBLE
            // The title is a format resource filled with the name and phone number; a null value
            // becomes an empty string.
            title.text = getString(
                ConstantsAccessor.getSurveyTitle(),
                name ?: "", phoneNumber ?: ""
            )
            // Loads a blank page first, so the previous question is cleared before the new URL
            // loads.
            surveyWebView.loadUrl("about:blank")
            val language: String = Locale.getDefault().language
            // For an English locale at step 3, the path after the server address becomes
            // "/api/v1/survey?lang=en&question_number=3".
            surveyWebView.loadUrl(
                ServerAddressProvider.getServerAddress() + "/api/v1/survey?lang=" + language
                        + "&question_number="
                        + step
            )
        }
    }
}
