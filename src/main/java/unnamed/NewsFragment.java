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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.briderix.database_and_network.rxcalls.RxServerService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.schedulers.Schedulers;

/**
 * Shows the news list loaded from the server. The screen is in one of three mutually exclusive
 * states: the list, the empty text, or the error slate with a retry button.
 */
public final class NewsFragment extends Fragment {

    public static final Companion COMPANION = new Companion(null);
    private final String tag = NewsFragment.class.getSimpleName();
    private RxServerService service = new RxRealDataService();
    /**
     * The adapter is built around this same list instance. Updates must therefore change its
     * contents in place and never assign a new list, or the adapter would keep showing the old
     * one.
     */
    private List messages = new ArrayList<>();
    /**
     * Holds the most recent load. It stays null until the first load starts.
     */
    private CO subscription;

    private MessagesAdapter adapter;
    private ProgressDialog progressDialog;

    /**
     * Both values come from the fragment arguments in u0. They are 0 and false when no arguments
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
     * These static accessors let the anonymous callback inside loadMessages reach private members.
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

    /**
     * Starts one request for the news in the device's default language, using versionCode and
     * isModule from the arguments. Results are delivered through the callback below. Each call
     * returns a new subscription, and the caller stores it.
     */
    private final CO loadMessages() {
        CO asd = this.service.getMessages(this.isModule, this.versionCode, Locale.getDefault().getLanguage()).m(Schedulers.computation()).d(b2.b()).j(new Ny() {
            @Override
            public void onNext(Object obj) {
                // The cast assumes the service emits a List. Any other type throws a
                // ClassCastException inside the callback.
                handleMessages((List) obj);
            }

            @Override
            public void onError(Throwable e) {
                Eq.e(e, "e");
                String string = NewsFragment.this.W(ConstantsAccessor.INSTANCE.serverErrorText());
                Eq.d(string, "getString(...)");
                NewsFragment.access200(NewsFragment.this, string);
                Log.d(NewsFragment.access000(NewsFragment.this), "Server error. Could not get the news");
            }

            @Override
            public void onCompleted() {
                Log.d(NewsFragment.access000(NewsFragment.this), "Successfully getting the new from the server!");
                // The dialog is only created in P0. It is null when the load started from the
                // retry button, hence the null check.
                Dialog dialog = getProgressDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            private void handleMessages(List messages) {
                Eq.e(messages, "response");
                // Values 8 and 0 are View.GONE and View.VISIBLE. A successful response always
                // hides the error slate, even when it arrives after a retry.
                getErrorSlate().setVisibility(8);
                // An empty response shows the empty text instead of a blank list.
                if (messages.isEmpty()) {
                    getRecyclerView().setVisibility(8);
                    getEmptyTextView().setVisibility(0);
                } else {
                    getRecyclerView().setVisibility(0);
                    getEmptyTextView().setVisibility(8);
                }
                // Sorts the received list in place, in descending natural order. The elements must
                // be Comparable, or the sort throws.
                Collections.sort(messages, Collections.reverseOrder());
                // clear and addAll keep the list instance that the adapter holds, so the adapter
                // sees the new items.
                getMessages().clear();
                getMessages().addAll(messages);
                MessagesAdapter currentAdapter = adapter;
                if (currentAdapter != null) {
                    // The adapter can still be null if a response arrives before y0 has built it.
                    // In that case the data is stored but not shown.
                    currentAdapter.j();
                }
            }
        });
        Eq.d(asd, "subscribe(...)");
        return asd;
    }

    /**
     * Retry starts a new load without showing a progress dialog, and replaces the stored
     * subscription.
     */
    private static final void onRetryClicked(NewsFragment this$0, View view) {
        this$0.startLoading();
    }

    private final void startLoading() {
        this.subscription = loadMessages();
    }

    /**
     * Switches to the error state. It hides both the list and the empty text, shows the message,
     * and closes the progress dialog only if it is showing.
     */
    private final void showError(String errorMessage) {
        RecyclerView list = getRecyclerView();
        list.setVisibility(8);
        getEmptyTextView().setVisibility(8);
        getErrorSlate().setVisibility(0);
        getErrorTextView().setText(errorMessage);
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void K0() {
        super.K0();
        // Acts only when a subscription exists and b() returns true. Otherwise there is nothing to
        // call f() on.
        if (subscription != null && subscription.b()) {
            CO current = subscription;
            current.f();
        }
    }

    @Override
    public void P0() {
        super.P0();
        // Connectivity is checked before any dialog is shown. When offline, no request is made and
        // the error slate appears straight away, with the retry button as the way forward.
        if (NetworkChecker.INSTANCE.isConnected(v1())) {
            ProgressDialog dialog = ProgressDialog.show(v1(), W(ConstantsAccessor.INSTANCE.loadingTitleText()), W(ConstantsAccessor.INSTANCE.loadingMessageText()));
            progressDialog = dialog;
            subscription = loadMessages();
            return;
        }
        String string = W(ConstantsAccessor.INSTANCE.noConnectionText());
        Eq.d(string, "getString(...)");
        showError(string);
    }

    /**
     * These getters return the views only after y0 has assigned them. Calling one earlier goes
     * through the Eq.p branch and does not return a usable view.
     */
    public final TextView getEmptyTextView() {
        TextView textView = this.emptyTextView;
        if (textView != null) {
            return textView;
        }
        Eq.p("emptyTextView");
        return null;
    }

    public final View getErrorSlate() {
        View view = this.errorSlate;
        if (view != null) {
            return view;
        }
        Eq.p("errorSlate");
        return null;
    }

    public final TextView getErrorTextView() {
        TextView textView = this.errorTextView;
        if (textView != null) {
            return textView;
        }
        Eq.p("errorTextView");
        return null;
    }

    protected final List getMessages() {
        return this.messages;
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView view = this.recyclerView;
        if (view != null) {
            return view;
        }
        Eq.p("recyclerView");
        return null;
    }

    public final Button getRetryButton() {
        Button button = this.retryButton;
        if (button != null) {
            return button;
        }
        Eq.p("retryButton");
        return null;
    }

    public final void setEmptyTextView(TextView textView) {
        Eq.e(textView, "<set-?>");
        this.emptyTextView = textView;
    }

    public final void setErrorSlate(View view) {
        Eq.e(view, "<set-?>");
        this.errorSlate = view;
    }

    public final void setErrorTextView(TextView textView) {
        Eq.e(textView, "<set-?>");
        this.errorTextView = textView;
    }

    public final void setRecyclerView(RecyclerView view) {
        Eq.e(view, "<set-?>");
        this.recyclerView = view;
    }

    public final void setRetryButton(Button button) {
        Eq.e(button, "<set-?>");
        this.retryButton = button;
    }

    @Override
    public void u0(Bundle savedInstanceState) {
        super.u0(savedInstanceState);
        // The keys must match the ones written in newInstance. Without arguments, the fields keep
        // 0 and false.
        Bundle arguments = q();
        if (arguments != null) {
            this.versionCode = arguments.getInt("versionCode");
            this.isModule = arguments.getBoolean("isModule");
        }
    }

    @Override
    public View y0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Eq.e(inflater, "inflater");
        View inflatedView = inflater.inflate(Layouts.newsFragment, container, false);
        View findViewById = inflatedView.findViewById(ViewIds.recyclerView);
        Eq.d(findViewById, "findViewById(...)");
        setRecyclerView((RecyclerView) findViewById);
        View findViewById2 = inflatedView.findViewById(ViewIds.emptyTextView);
        Eq.d(findViewById2, "findViewById(...)");
        setEmptyTextView((TextView) findViewById2);
        View findViewById3 = inflatedView.findViewById(ViewIds.errorTextView);
        Eq.d(findViewById3, "findViewById(...)");
        setErrorTextView((TextView) findViewById3);
        View findViewById4 = inflatedView.findViewById(ViewIds.errorSlate);
        Eq.d(findViewById4, "findViewById(...)");
        setErrorSlate(findViewById4);
        View findViewById5 = inflatedView.findViewById(ViewIds.retryButton);
        Eq.d(findViewById5, "findViewById(...)");
        setRetryButton((Button) findViewById5);
        getRetryButton().setText(W(ConstantsAccessor.INSTANCE.retryText()));
        getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewsFragment.onRetryClicked(NewsFragment.this, view);
            }
        });

        // The adapter receives the same list object as the field. That is what makes the in-place
        // update in handleMessages work.
        adapter = new MessagesAdapter(messages);
        getErrorTextView().setText(W(ConstantsAccessor.INSTANCE.errorText()));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(s()));
        getRecyclerView().setItemAnimator(new androidx.recyclerview.widget.c());
        getRecyclerView().setAdapter(adapter);
        getEmptyTextView().setText(W(ConstantsAccessor.INSTANCE.emptyNewsText()));
        return inflatedView;
    }

    public static final class Companion {
        public Companion(yf marker) {
            this();
        }

        /**
         * This is the way to create the fragment with its arguments. The keys "versionCode" and
         * "isModule" are read back in u0.
         */
        public final NewsFragment newInstance(int versionCode, boolean isModule) {
            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putInt("versionCode", versionCode);
            args.putBoolean("isModule", isModule);
            fragment.B1(args);
            return fragment;
        }

        private Companion() {
        }
    }
}
