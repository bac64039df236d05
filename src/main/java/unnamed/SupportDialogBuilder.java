/*
 * Builds a two-button support dialog: the positive button composes a prefilled support email and
 * opens a chooser for a mail app, and the negative button opens the FAQ screen. createDialog only
 * wires the buttons; the recipient, subject and body are assembled when the positive button is
 * clicked, from the user, notification settings and configuration passed to createDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenredex.screens.FaqActivity;
import com.briderix.database_and_network.data.RoomInitialConfiguration;
import com.briderix.database_and_network.data.RoomNotificationSetting;
import com.briderix.database_and_network.data.RoomUser;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SupportDialogBuilder {

    private final Activity activity;

    public SupportDialogBuilder(Activity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        activity = baseActivity;
    }

    private static final void sendSupportEmail(SupportDialogBuilder supportDialogBuilder, RoomUser roomUser, List list, RoomInitialConfiguration roomInitialConfiguration, DialogInterface dialogInterface, int i) {
        // The body template is filled with the username (null when there is no user), a fixed
        // version string, and device flags and identifiers; the argument order must match the
        // template's placeholders.
        String emailBody = supportDialogBuilder.activity.getString(ConstantsAccessor.INSTANCE.getEmailBodyTemplateId(), roomUser != null ? roomUser.getUsername() : null, "6.5.0", Boolean.valueOf(DeviceInfo.isTablet(supportDialogBuilder.activity)), DeviceInfo.getManufacturer(supportDialogBuilder.activity), DeviceInfo.getModel(supportDialogBuilder.activity), Boolean.valueOf(DeviceInfo.isLowRamDevice(supportDialogBuilder.activity)), DeviceInfo.getOsVersion(supportDialogBuilder.activity));
        Intrinsics.checkNotNullExpressionValue(emailBody, "getString(...)");
        // Each notification setting appends one line after the template text, its phone number
        // then ": ON: true OFF: false" style flags; a null list leaves the bare template.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                RoomNotificationSetting roomNotificationSetting = (RoomNotificationSetting) it.next();
                StringBuilder sb = new StringBuilder();
                sb.append(emailBody);
                sb.append(roomNotificationSetting.getPhoneNumber());
                sb.append(": ON: ");
                sb.append(roomNotificationSetting.getNotificationEnabled());
                sb.append(" OFF: ");
                sb.append(roomNotificationSetting.getOfflineEnabled());
                sb.append("\n");
                emailBody = sb.toString();
            }
        }
        String defaultSupportEmail = supportDialogBuilder.activity.getString(StringResources.support_email);
        // The configuration's support address is used only when present and non-empty; otherwise
        // the address from string resources is used.
        String emailTo = roomInitialConfiguration != null && !TextUtils.isEmpty(roomInitialConfiguration.getSupportEmail()) ? roomInitialConfiguration.getSupportEmail() : defaultSupportEmail;
        Context context = supportDialogBuilder.activity;
        ConstantsAccessor constantsAccessor = ConstantsAccessor.INSTANCE;
        // Each random argument lies in 100..998: Math.random() is below 1, so 899 times it is
        // below 899, and truncating below 999 gives at most 998.
        String subject = context.getString(constantsAccessor.getEmailSubjectTemplateId(), Integer.valueOf((int) ((Math.random() * 899) + 100)), roomUser != null ? Integer.valueOf(roomUser.getId()) : null, Integer.valueOf((int) ((Math.random() * 899) + 100)));
        // Subject and body are URI-encoded before going into the mailto query, so newlines and
        // ampersands in them do not split it.
        Uri mailto = Uri.parse("mailto:" + (emailTo + "?subject=" + Uri.encode(subject, "UTF-8") + "&body=" + Uri.encode(emailBody, "UTF-8")));
        Intent intent = new Intent(Intent.ACTION_SENDTO, mailto);
        Activity activity = supportDialogBuilder.activity;
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
        activity.startActivity(Intent.createChooser(intent, activity.getString(constantsAccessor.getChooserTitleId())));
    }

    private static final void openFaq(SupportDialogBuilder supportDialogBuilder, DialogInterface dialogInterface, int i) {
        supportDialogBuilder.activity.startActivity(new Intent(supportDialogBuilder.activity, FaqActivity.class));
    }

    /**
     * Arguments may be null; the button lambdas capture them and read them only when the positive
     * button is clicked.
     */
    public final androidx.appcompat.app.AlertDialog createDialog(final RoomUser roomUser, final List list, final RoomInitialConfiguration roomInitialConfiguration) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        Context context = activity;
        ConstantsAccessor constantsAccessor = ConstantsAccessor.INSTANCE;
        builder.setTitle(context.getString(constantsAccessor.getDialogTitleId()));
        SupportDialogBuilder supportDialogBuilder = this;
        builder.setPositiveButton(activity.getString(constantsAccessor.getPositiveButtonId()), (dialogInterface, i) -> sendSupportEmail(supportDialogBuilder, roomUser, list, roomInitialConfiguration, dialogInterface, i));
        builder.setNegativeButton(activity.getString(constantsAccessor.getNegativeButtonId()), (dialogInterface, i) -> openFaq(supportDialogBuilder, dialogInterface, i));
        builder.create();
        androidx.appcompat.app.AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }
}
