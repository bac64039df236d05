package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.database_and_network.DatabaseIntializer;
import com.briderix.database_and_network.data.RoomUser;
import com.briderix.database_and_network.rxcalls.RxRealDataService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenredex.R;
import com.zenredex.mynumbers.MyNumbersActivity;

import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zenredex.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendStandIn;
import stubs.backend.TestBackend;

/** J18 from My numbers of a logged-in user of the stand-in; the Play Store's answers come from the test's own binder. */
@RunWith(AppTestRunner.class)
public class PaymentsTest {
    /**
     * Number 12 (sort_order 1, already expired) is the one the tests pay for; token-ana matches
     * the RoomUser that logIn stores.
     */
    private static final String SEED = "{\"payment_options\": [{\"identifier\": \"tracking_7_days\", \"days\": 7},"
            + " {\"identifier\": \"tracking_30_days\", \"days\": 30}], \"users\": [{\"id\": 1, \"email\": \"ana@example.com\","
            + " \"password\": \"p\", \"token\": \"token-ana\", \"time_zone\": \"UTC\", \"terms_agreed\": true, \"numbers\": ["
            + "{\"id\": 11, \"sort_order\": 0, \"phone\": \"40712345678\", \"expires\": \"2030-06-30T00:00:00Z\"},"
            + "{\"id\": 12, \"sort_order\": 1, \"phone\": \"40722000111\", \"expires\": \"2026-01-01T00:00:00Z\"}]}]}";

    /** The billing service a test puts where the Play Store would be: every check supported, its products and purchases. */
    private static final class PlayStore extends Binder {
        final List<String> purchases = new ArrayList<>();
        final List<String> buys = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The caller's proxy writes this interface token first; a transaction naming another
            // interface throws here.
            data.enforceInterface("com.android.vending.billing.IInAppBillingService");
            // The proxy reads an exception header before any result, so it comes first in every
            // reply.
            reply.writeNoException();
            Bundle answer = new Bundle();
            if (code == 901) { // product details of the ITEM_ID_LIST asked for
                // The three leading arguments are read only to reach the Bundle behind them.
                data.readInt();
                data.readString();
                data.readString();
                // A leading 0 stands for a null Bundle, 1 for one that follows.
                Bundle asked = data.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(data);
                ArrayList<String> details = new ArrayList<>();
                for (String id : asked.getStringArrayList("ITEM_ID_LIST")) {
                    // Titles are "<id> (Zenredex)", the text the first test expects in the options
                    // list.
                    details.add("{\"productId\": \"" + id + "\", \"type\": \"inapp\", \"title\": \"" + id + " (Zenredex)\", \"name\": \"" + id
                            + "\", \"description\": \"\", \"oneTimePurchaseOfferDetails\": {\"priceAmountMicros\": 990000,"
                            + " \"priceCurrencyCode\": \"EUR\", \"formattedPrice\": \"0.99 EUR\"}}");
                }
                answer.putStringArrayList("DETAILS_LIST", details);
            } else if (code == 11) { // purchases held
                // The same JSON serves as item, data and signature, keeping the three lists
                // equally long.
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(purchases));
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(purchases));
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(purchases));
            } else if (code == 8) { // buy intent: nothing is paid here
                data.readInt();
                data.readString();
                buys.add(data.readString());
                answer.putInt("RESPONSE_CODE", 3);
            } else { // billing supported
                // Any other call gets only the int 0, with no Bundle after it.
                reply.writeInt(0);
                return true;
            }
            reply.writeInt(1);
            answer.writeToParcel(reply, 0);
            return true;
        }
    }

    private MyNumbersActivity activity;

    @Before
    public void logIn() throws Exception {
        TestBackend.restart(SEED);
        // Runs off the main thread; get() waits, so the user exists before any activity starts.
        Executors.newSingleThreadExecutor().submit(() ->
                DatabaseIntializer.db.userDao().insert(new RoomUser(1, "token-ana", "ana@example.com", "UTC", true, 1, 34))).get();
    }

    private static PlayStore installPlayStore() {
        PlayStore store = new PlayStore();
        ComponentName name = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = name.getPackageName();
        info.serviceInfo.name = name.getClassName();
        // The intent resolves to this component, and binding to the component yields the given
        // binder.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(name.getPackageName()), info);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, store);
        return store;
    }

    private static String purchase(String token, boolean acknowledged, String... products) {
        return "{\"orderId\": \"" + token + "\", \"productIds\": [\"" + String.join("\", \"", products) + "\"], \"purchaseState\": 0,"
                + " \"purchaseToken\": \"" + token + "\", \"acknowledged\": " + acknowledged + "}";
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // About 5 seconds (200 × 25 ms), running main-looper tasks between checks; a still-false
        // condition fails the test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Days from now to number 12's expiry as the stand-in holds it. */
    private static long daysPaid() {
        String expires = new RxRealDataService().getUserNumbers("token-ana", 34).toBlocking().single().get(1).getExpireDate().toInstant().toString();
        // The extra hour absorbs elapsed time: a 30-day expiry read moments later is 29 days
        // 23:59:59, which toDays cuts to 29.
        return Duration.between(Instant.now(), Instant.parse(expires)).plusHours(1).toDays();
    }

    private void openMyNumbers() throws Exception {
        activity = Robolectric.buildActivity(MyNumbersActivity.class).setup().get();
        RecyclerView numbers = activity.findViewById(R.id.recycler_view);
        await(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 2);
    }

    /** The payment sheet of number 12 and its Google Play option: the payment screen. */
    private View openPaymentScreen() throws Exception {
        RecyclerView numbers = activity.findViewById(R.id.recycler_view);
        // Without measure and layout the layout manager has no child views and findViewByPosition
        // gives null.
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 2000);
        numbers.getLayoutManager().findViewByPosition(1).findViewById(R.id.primary_button).performClick();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        activity.findViewById(R.id.option2).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentMethodFragment);
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals("Number: +40722000111", ((TextView) screen.findViewById(R.id.payment_phone_number)).getText().toString());
        return screen;
    }

    @Test
    public void sheetOpensTheStoreProductsOfTheBackendsOptionsAndTheFlowAnswersUnpaid() throws Exception {
        PlayStore store = installPlayStore();
        openMyNumbers();
        View screen = openPaymentScreen();
        RecyclerView options = screen.findViewById(R.id.payment_list);
        await(() -> options.getVisibility() == View.VISIBLE && options.getAdapter().getItemCount() == 2);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        TextView first = (TextView) options.getLayoutManager().findViewByPosition(0);
        assertEquals("tracking_7_days (Zenredex)", first.getText().toString());
        first.performClick();
        await(() -> store.buys.contains("tracking_7_days"));
        assertEquals(View.GONE, screen.findViewById(R.id.payment_loading).getVisibility());
        // Nothing was paid, so number 12 keeps its past expiry.
        assertTrue(daysPaid() < 0);
    }

    @Test
    public void withoutThePlayStoreTheListIsEmptyAndAFailedLoadShowsTheError() throws Exception {
        openMyNumbers();
        RecyclerView options = openPaymentScreen().findViewById(R.id.payment_list);
        await(() -> options.getVisibility() == View.VISIBLE);
        assertEquals(0, options.getAdapter().getItemCount());
        activity.onBackPressed();
        BackendStandIn.stop(URI.create(System.getProperty("zenredex.server")).getPort());
        View screen = openPaymentScreen();
        await(() -> screen.findViewById(R.id.payment_primary_state).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.payment_list).getVisibility());
    }

    @Test
    public void aPurchaseIsReportedForItsFirstProductAndTheNumbersRefresh() throws Exception {
        installPlayStore();
        openMyNumbers();
        openPaymentScreen();
        // One purchase holding two products: 30 days, not 37, shows only the first was credited.
        activity.sendBroadcast(new Intent("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED")
                .setPackage(activity.getPackageName()).putExtra("RESPONSE_CODE", 0)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(purchase("t1", false, "tracking_30_days", "tracking_7_days"))))
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of("signature"))));
        await(() -> activity.findViewById(R.id.fragment_container).getVisibility() == View.GONE);
        assertEquals(30, daysPaid());
    }

    @Test
    public void onConnectingOnlyUnacknowledgedPurchasesAreReported() throws Exception {
        PlayStore store = installPlayStore();
        openMyNumbers();
        openPaymentScreen();
        store.purchases.add(purchase("t2", true, "tracking_7_days"));
        store.purchases.add(purchase("t3", false, "tracking_30_days"));
        // A second activity starts its own store connection while purchases are now held.
        Robolectric.buildActivity(MyNumbersActivity.class).setup();
        await(() -> daysPaid() > 0);
        // The pause gives a report of the acknowledged t2 time to land; 30 rather than 37 days
        // shows none came.
        Thread.sleep(500);
        assertEquals(30, daysPaid());
    }

    @Test
    public void aRecreatedPaymentScreenKeepsItsNumber() throws Exception {
        ActivityController<MyNumbersActivity> screen = Robolectric.buildActivity(MyNumbersActivity.class).setup();
        activity = screen.get();
        RecyclerView numbers = activity.findViewById(R.id.recycler_view);
        await(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 2);
        openPaymentScreen();
        activity = screen.recreate().get();
        // The onboarding, not yet gone through, opens again over the restored payment screen.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof OnboardingFragment);
        activity.onBackPressed();
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PaymentMethodFragment);
        View again = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals("Number: +40722000111", ((TextView) again.findViewById(R.id.payment_phone_number)).getText().toString());
    }

    @Test
    public void afterTheStoreDisconnectsTheReconnectionReportsPurchases() throws Exception {
        PlayStore store = installPlayStore();
        openMyNumbers();
        openPaymentScreen();
        store.purchases.add(purchase("t4", false, "tracking_30_days"));
        // A copy is iterated, since the callbacks may bind or unbind while the loop runs.
        for (ServiceConnection connection : new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections())) {
            connection.onServiceDisconnected(new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"));
        }
        await(() -> daysPaid() > 0);
    }

    @Test
    public void aDestroyedScreenEndsItsStoreConnection() throws Exception {
        installPlayStore();
        ActivityController<MyNumbersActivity> screen = Robolectric.buildActivity(MyNumbersActivity.class).setup();
        // Waits for the store binding before destroying, so the empty list after destroy means it
        // was unbound.
        await(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }
}
