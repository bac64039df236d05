/*
 * Shows a list of news messages fetched through an Rx service, with separate states for a filled
 * list, an empty result and an error. Each onResume checks connectivity, shows a progress dialog
 * and starts loadMessages, and onPause cancels the running subscription. The subscriber runs the
 * request on the computation scheduler and delivers results on the main thread, where it updates
 * the shared messages list and the views built in onCreateView. The retry button starts a new load
 * through startLoading without the progress dialog, and showError is the single place that
 * switches the screen to the error state.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.briderix.database_and_network.rxcalls.RxServerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class NewsFragment extends Fragment {

    public static final Companion COMPANION = new Companion(null);
    /**
     * Used as the log tag by the subscriber callbacks through access000.
     */
    private final String tag = NewsFragment.class.getSimpleName();
    /**
     * Source of the news stream; loadMessages is the only caller.
     */
    private RxServerService service = new RxRealDataService();
    /**
     * The same list object is handed to the MessagesAdapter in onCreateView, and later loads only
     * clear and refill it, so the field is never reassigned.
     */
    private List messages = new ArrayList<>();
    /**
     * Holds the most recent load; onPause cancels it if it is still running.
     */
    private Subscription subscription;

    private MessagesAdapter adapter;
    /**
     * Set in onResume only when the device is connected; dismissed by onCompleted or by showError.
     */
    private ProgressDialog progressDialog;

    /**
     * Both values come from the fragment arguments in onCreate. They are 0 and false when no arguments
     * were supplied.
     */
    private int versionCode;
    private boolean isModule;

    public RecyclerView recyclerView;

    public TextView emptyTextView;

    public TextView errorTextView;

    public View errorSlate;

    public Button retryButton;

    /**
     * Static accessors let the anonymous subscriber inside loadMessages reach the private tag,
     * adapter and showError of this fragment.
     */
    public static final String access000(NewsFragment newsFragment) {
        return newsFragment.tag;
    }

    public static final MessagesAdapter access100(NewsFragment newsFragment) {
        return newsFragment.adapter;
    }

    public static final void access200(NewsFragment newsFragment, String msg) {
        newsFragment.showError(msg);
    }

    private final Subscription loadMessages() {
        // The request gets the isModule flag, the versionCode from the arguments and the device
        // language code, for example "en" for an English locale. Work is subscribed on the
        // computation scheduler and observed on the main thread, so every callback below may touch
        // views directly.
        Subscription newSubscription = this.service.getMessages(this.isModule, this.versionCode, Locale.getDefault().getLanguage()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object obj) {
                handleMessages((List) obj);
            }

            @Override
            public void onError(Throwable e) {
                // A failed load turns the screen into the error state with the server error text;
                // showError also dismisses the progress dialog if it is showing.
                Intrinsics.checkNotNullParameter(e, "e");
                String string = NewsFragment.this.getString(ConstantsAccessor.INSTANCE.serverErrorText());
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                NewsFragment.access200(NewsFragment.this, string);
                Log.d(NewsFragment.access000(NewsFragment.this), "Server error. Could not get the news");
            }

            @Override
            public void onCompleted() {
                Log.d(NewsFragment.access000(NewsFragment.this), "Successfully getting the new from the server!");
                // The dialog is only created in onResume. It is null when the load started from the
                // retry button, hence the null check.
                Dialog dialog = getProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            private void handleMessages(List messages) {
                Intrinsics.checkNotNullParameter(messages, "response");
                // A successful response always hides the error slate, even when it arrives after a
                // retry.
                getErrorSlate().setVisibility(View.GONE);
                if (messages.isEmpty()) {
                    getRecyclerView().setVisibility(View.GONE);
                    getEmptyTextView().setVisibility(View.VISIBLE);
                } else {
                    getRecyclerView().setVisibility(View.VISIBLE);
                    getEmptyTextView().setVisibility(View.GONE);
                }
                // Sorts the received list in place, newest first by the elements' natural order
                // reversed, before copying it into the fragment's list.
                Collections.sort(messages, Collections.reverseOrder());
                // Clearing and refilling keeps the list object the adapter was built with, so the
                // old contents are fully replaced rather than appended to.
                getMessages().clear();
                getMessages().addAll(messages);
                MessagesAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    // The adapter can still be null if a response arrives before onCreateView has built it.
                    // In that case the data is stored but not shown.
                    currentAdapter.notifyDataSetChanged();
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(newSubscription, "subscribe(...)");
        return newSubscription;
    }

    /**
     * Target of the retry button listener set in onCreateView; the clicked view is not used.
     */
    private static final void onRetryClicked(NewsFragment fragment, View view) {
        fragment.startLoading();
    }

    /**
     * Unlike onResume, this starts a load without checking connectivity and without showing a
     * progress dialog.
     */
    private final void startLoading() {
        this.subscription = loadMessages();
    }

    private final void showError(String errorMessage) {
        // Hides both the list and the empty text so that only the error slate is visible, whatever
        // state the screen was in before.
        RecyclerView list = getRecyclerView();
        list.setVisibility(View.GONE);
        getEmptyTextView().setVisibility(View.GONE);
        getErrorSlate().setVisibility(View.VISIBLE);
        getErrorTextView().setText(errorMessage);
        Dialog dialog = this.progressDialog;
        // Checking isShowing avoids dismissing a dialog that onCompleted or an earlier error
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only when a subscription exists and still runs. Otherwise there is nothing to
        // unsubscribe.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the Fragment lifecycle onResume runs after onCreateView, so the views used by
        // showError and the subscriber already exist here.
        if (NetworkChecker.INSTANCE.isConnected(requireContext())) {
            // The dialog is shown before the load starts so that onCompleted or showError has one
            // to dismiss.
            progressDialog = ProgressDialog.show(requireContext(), getString(ConstantsAccessor.INSTANCE.loadingTitleText()), getString(ConstantsAccessor.INSTANCE.loadingMessageText()));
            subscription = loadMessages();
            return;
        }
        // Without a connection no load is started and the no-connection text replaces the error
        // message; the retry button is the way to try again.
        String string = getString(ConstantsAccessor.INSTANCE.noConnectionText());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showError(string);
    }

    /**
     * These getters return the views only after onCreateView has assigned them. Calling one earlier goes
     * through the throwUninitializedPropertyAccessException branch and does not return a usable view.
     */
    public final TextView getEmptyTextView() {
        TextView textView = this.emptyTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("emptyTextView");
        return null;
    }

    public final View getErrorSlate() {
        View view = this.errorSlate;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorSlate");
        return null;
    }

    public final TextView getErrorTextView() {
        TextView textView = this.errorTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorTextView");
        return null;
    }

    protected final List getMessages() {
        return this.messages;
    }

    /**
     * May return null until onResume has shown a dialog while connected.
     */
    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView view = this.recyclerView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        return null;
    }

    public final Button getRetryButton() {
        Button button = this.retryButton;
        if (button != null) {
            return button;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retryButton");
        return null;
    }

    public final void setEmptyTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.emptyTextView = textView;
    }

    public final void setErrorSlate(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.errorSlate = view;
    }

    public final void setErrorTextView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.errorTextView = textView;
    }

    public final void setRecyclerView(RecyclerView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.recyclerView = view;
    }

    public final void setRetryButton(Button button) {
        Intrinsics.checkNotNullParameter(button, "<set-?>");
        this.retryButton = button;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to 0 and false, the same values the fields hold when no
            // arguments exist.
            this.versionCode = arguments.getInt("versionCode");
            this.isModule = arguments.getBoolean("isModule");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view to the container itself.
        View inflatedView = inflater.inflate(Layouts.newsFragment, container, false);
        // Each lookup is checked for null and cast to the expected widget type before being stored
        // through its setter, so the getters succeed from here on.
        View findViewById = inflatedView.findViewById(ViewIds.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        setRecyclerView((RecyclerView) findViewById);
        View findViewById2 = inflatedView.findViewById(ViewIds.emptyTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        setEmptyTextView((TextView) findViewById2);
        View findViewById3 = inflatedView.findViewById(ViewIds.errorTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        setErrorTextView((TextView) findViewById3);
        View findViewById4 = inflatedView.findViewById(ViewIds.errorSlate);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        setErrorSlate(findViewById4);
        View findViewById5 = inflatedView.findViewById(ViewIds.retryButton);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        setRetryButton((Button) findViewById5);
        // The listener starts a new load on each click, even while an earlier one is still
        // running.
        getRetryButton().setText(getString(ConstantsAccessor.INSTANCE.retryText()));
        getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewsFragment.onRetryClicked(NewsFragment.this, view);
            }
        });

        // The adapter wraps the shared messages list, which may already hold data if a response
        // arrived before this view existed.
        adapter = new MessagesAdapter(messages);
        // This default error text is overwritten by showError with the specific message for each
        // failure.
        getErrorTextView().setText(getString(ConstantsAccessor.INSTANCE.errorText()));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        getRecyclerView().setAdapter(adapter);
        getEmptyTextView().setText(getString(ConstantsAccessor.INSTANCE.emptyNewsText()));
        return inflatedView;
    }

    /**
     * Holds the factory for the fragment; the single COMPANION instance is created with a null
     * marker.
     */
    public static final class Companion {
        /**
         * The marker parameter is ignored and only the private no-argument constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This is the way to create the fragment with its arguments. The keys "versionCode" and
         * "isModule" are read back in onCreate.
         */
        public final NewsFragment newInstance(int versionCode, boolean isModule) {
            // The fragment is built with its no-argument constructor, and its parameters travel in
            // the argument bundle so that onCreate can read them back.
            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putInt("versionCode", versionCode);
            args.putBoolean("isModule", isModule);
            fragment.setArguments(args);
            return fragment;
        }

        private Companion() {
        }
    }
}
