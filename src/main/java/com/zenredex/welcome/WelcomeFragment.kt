/*
 * Runs a welcome screen that spins a logo while WelcomeViewModel loads, then shows a message
 * panel, the login and register controls, or an error slate with a retry button. onCreateView
 * binds the views, texts and click listeners, onStart restarts loading, and onViewCreated collects
 * welcome events while the view is at least STARTED. Every event except EVENT_CONSUMED first
 * clears errors and progress on the activity-scoped AuthViewModel, then switches which container
 * is visible. Button clicks pass login, registration, temporary user creation or the welcome
 * source to AuthViewModel.
 */
package com.zenredex.welcome

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zenredex.R
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.AuthViewModel
import unnamed.ConstantsAccessor
import unnamed.StringResources
import unnamed.WelcomeEvent
import unnamed.WelcomeEventType
import unnamed.WelcomeViewModel
import unnamed.regionIds

class WelcomeFragment : Fragment() {

    /**
     * Scoped to the host activity, so this model and its auth state are shared with other
     * fragments of that activity, while welcomeViewModel lives only as long as this fragment.
     */
    private val authViewModel: AuthViewModel by activityViewModels()
    private val welcomeViewModel: WelcomeViewModel by viewModels()

    // Views
    lateinit var button: Button
    private lateinit var messageContainer: View
    private lateinit var controlsContainer: View
    private lateinit var logo: View
    private lateinit var errorSlate: View
    private lateinit var errorMessage: TextView
    private lateinit var appName: TextView
    private lateinit var loginButton: Button
    private lateinit var registerButton: Button
    private lateinit var noAccountButton: Button
    private lateinit var message: TextView
    private lateinit var retry: Button

    // Animations
    private var rotateAnimation: Animation? = null

    /**
     * Used by onStart and the retry button; the spin it starts keeps going until showControls or
     * showError clears the logo animation.
     */
    private fun retryLoading() {
        authViewModel.initialize(requireContext())
        logo.startAnimation(rotateAnimation)
        errorSlate.visibility = View.INVISIBLE
        welcomeViewModel.startLoading()
        authViewModel.setSource(getString(ConstantsAccessor.welcomeSourceName()))
    }

    private fun showControls() {
        // The welcome source is set again here because SHOW_EMPTY and the message button reach this
        // method without going through retryLoading.
        authViewModel.setSource(getString(ConstantsAccessor.welcomeSourceName()))
        welcomeViewModel.stopLoading()
        logo.clearAnimation()
        messageContainer.visibility = View.INVISIBLE
        controlsContainer.visibility = View.VISIBLE
        errorSlate.visibility = View.INVISIBLE
    }

    /**
     * Unlike showControls, this also hides the logo itself and not just its animation, leaving
     * only the error slate visible.
     */
    private fun showError() {
        logo.clearAnimation()
        logo.visibility = View.INVISIBLE
        messageContainer.visibility = View.INVISIBLE
        controlsContainer.visibility = View.INVISIBLE
        errorSlate.visibility = View.VISIBLE
    }

    /**
     * Buttons callbacks
     */
    private fun resetToControls() = showControls()
    /**
     * The message button leads to the same controls screen that a SHOW_EMPTY event shows.
     */
    private fun onButtonClicked(view: View) = resetToControls()
    private fun onRetryClicked(view: View) = retryLoading()

    private fun onRegisterClicked(view: View) = authViewModel.onRegister()

    private fun onLoginClicked(view: View) = authViewModel.onLogin()

    /**
     * The time zone id is read once from the default TimeZone, and the region list is then scanned
     * against it.
     */
    private fun onNoAccountClicked(view: View) {
        authViewModel.setSource(getString(ConstantsAccessor.welcomeSourceName()))
        val regions = regionIds(true)
        var matchingRegion: String? = null
        var tz = TimeZone.getDefault().id

        // The last region containing the current time zone id wins
        for (region in regions) {
            // This is a substring match on the default time zone id. If no region matches, null is
            // passed to createTemporaryUser.
            if (region.contains(tz)) {
                matchingRegion = region
            }
        }
        authViewModel.createTemporaryUser(matchingRegion)
    }

    /**
     * Because loading starts here, it runs again each time the fragment becomes visible, not only
     * on its first creation.
     */
    override fun onStart() {
        super.onStart()
        retryLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner ties collection to the view, so the collector never touches lateinit
        // views after they are gone; repeatOnLifecycle cancels collection below STARTED and starts
        // it again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                welcomeViewModel.events().collect(WelcomeStateEmitter())
            }
        }
    }

    /**
     * Views creation
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val fragViewGroup = inflater.inflate(R.layout.fragment_welcome, container, false)

        this.button = fragViewGroup.findViewById(R.id.welcome_button)
        this.messageContainer = fragViewGroup.findViewById(R.id.welcome_label)
        this.controlsContainer = fragViewGroup.findViewById(R.id.welcome_buttons)
        // The ImageView only gets a content description; the layout around it is what the logo
        // field animates and hides.
        val logoImageView = fragViewGroup.findViewById<ImageView>(R.id.welcome_logo)
        this.logo = fragViewGroup.findViewById(R.id.welcome_logo_layout)
        this.errorSlate = fragViewGroup.findViewById(R.id.welcome_errorSlate)
        this.errorMessage = fragViewGroup.findViewById(R.id.welcome_errorText)
        this.message = fragViewGroup.findViewById(R.id.welcome_label_text)
        this.retry = fragViewGroup.findViewById(R.id.welcome_errorRetry)
        retry.text = getString(ConstantsAccessor.retryText())
        this.loginButton = fragViewGroup.findViewById(R.id.welcome_login)
        this.registerButton = fragViewGroup.findViewById(R.id.welcome_register)
        this.noAccountButton = fragViewGroup.findViewById(R.id.welcome_button_2)
        this.appName = fragViewGroup.findViewById(R.id.welcome_version)

        this.button.setOnClickListener(this::onButtonClicked)

        // rotateAnimation stays null until this point, so retryLoading relies on onCreateView
        // having run before onStart.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        // With an infinite repeat count the logo turns until clearAnimation is called in
        // showControls or showError.
        rotateAnimation?.repeatCount = Animation.INFINITE
        appName.text = getString(StringResources.appName) + " 6.5.0"
        errorMessage.text = getString(ConstantsAccessor.errorMessageText())
        logoImageView.contentDescription = getString(ConstantsAccessor.logoDescription())
        registerButton.text = getString(ConstantsAccessor.registerText())
        loginButton.text = getString(ConstantsAccessor.loginText())
        noAccountButton.text = getString(ConstantsAccessor.noAccountText())
        this.button.text = getString(ConstantsAccessor.buttonText())
        retry.setOnClickListener(this::onRetryClicked)
        registerButton.setOnClickListener(this::onRegisterClicked)
        loginButton.setOnClickListener(this::onLoginClicked)
        noAccountButton.setOnClickListener(this::onNoAccountClicked)

        return fragViewGroup
    }

    /**
     * Turns each event from welcomeViewModel into view changes; as an inner class it reads the
     * fragment's views and both view models directly.
     */
    inner class WelcomeStateEmitter : FlowCollector<WelcomeEvent> {
        override suspend fun emit(value: WelcomeEvent) {
            // EVENT_CONSUMED leaves the auth errors and progress as they are, while every other
            // event type resets both before it is handled.
            if (value.type != WelcomeEventType.EVENT_CONSUMED) {
                authViewModel.clearErrors()
                authViewModel.hideProgress()
            }

            when (value.type) {
                WelcomeEventType.SHOW_MESSAGES -> {
                    logo.visibility = View.VISIBLE
                    messageContainer.visibility = View.VISIBLE
                    // value.text is rendered as HTML, and the link movement method makes any links
                    // in it respond to taps.
                    message.text = Html.fromHtml(value.text)
                    message.movementMethod = LinkMovementMethod.getInstance()
                }
                WelcomeEventType.SHOW_EMPTY -> showControls()
                WelcomeEventType.SHOW_ERROR -> {
                    showError()
                    errorMessage.text = getString(ConstantsAccessor.loadErrorText())
                }
                WelcomeEventType.EVENT_CONSUMED -> Unit
                // A logged-in event only forwards to AuthViewModel and changes no visibility here.
                WelcomeEventType.USER_LOGGED_ID -> authViewModel.onLoggedIn()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so nothing is put into the fragment's arguments bundle.
         */
        fun newInstance(): WelcomeFragment = WelcomeFragment()
    }

}
