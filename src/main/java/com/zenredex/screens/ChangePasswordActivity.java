/*
 * Lets a user set a new password by entering it twice together with a hash, which can be prefilled
 * from the launching URI. onCreate wires the views and button, and a click runs
 * attemptChangePassword. That method validates the input, shows a progress dialog and calls the
 * data service, whose callback routes to handleSuccess or handleFailure. Both handlers dismiss the
 * dialog created in attemptChangePassword, so they rely on the request having started there.
 */
package com.zenredex.screens;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenredex.welcome.WelcomeActivity;
import com.briderix.database_and_network.dataservice.DataServiceCallback;
import com.briderix.database_and_network.dataservice.DataServiceInterface;
import com.briderix.database_and_network.server.RealDataService;

import unnamed.BaseActivity;
import unnamed.ConstantsAccessor;
import unnamed.Ids;
import unnamed.Layouts;

public class ChangePasswordActivity extends BaseActivity {

    AppCompatEditText passwordField;
    AppCompatEditText confirmPasswordField;
    /**
     * Holds the token sent to the server with the new password; filled from the intent's data URI
     * when it carries one.
     */
    AppCompatEditText hashField;
    DataServiceInterface dataService;
    ProgressDialog progressDialog;

    private final String tag = ChangePasswordActivity.class.getSimpleName();

    private void onButtonClick(View v) {
        attemptChangePassword();
    }

    /**
     * Checks run in order and stop at the first problem: empty password, empty confirmation, then
     * mismatch. A request is sent only when both fields match and the network is available. For
     * example, "abc" and "abd" produce the mismatch toast and nothing is sent.
     */
    public void attemptChangePassword() {
        if (passwordField.getText().toString().isEmpty()) {
            Log.d(tag, getString(ConstantsAccessor.INSTANCE.passwordEmptyMessage()));
            Toast.makeText(this, getString(ConstantsAccessor.INSTANCE.passwordEmptyMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        if (confirmPasswordField.getText().toString().isEmpty()) {
            Log.d(tag, getString(ConstantsAccessor.INSTANCE.confirmPasswordEmptyMessage()));
            Toast.makeText(this, getString(ConstantsAccessor.INSTANCE.confirmPasswordEmptyMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison uses String.equals, so it is exact and case-sensitive.
        if (!passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
            Log.d(tag, getString(ConstantsAccessor.INSTANCE.passwordMismatchMessage()));
            Toast.makeText(this, getString(ConstantsAccessor.INSTANCE.passwordMismatchMessage()), Toast.LENGTH_SHORT).show();
        }

        else {
            if (isNetworkAvailable()) {
                // The dialog is kept in a field because the callback handlers dismiss it later.
                progressDialog = ProgressDialog.show(this, getString(ConstantsAccessor.INSTANCE.progressTitle()), getString(ConstantsAccessor.INSTANCE.changingPasswordMessage()));
                // The password and hash are read again at call time. onFailure ignores the status
                // code, so every failure shows the same message.
                dataService.changePassword(
                        passwordField.getText().toString(),
                        hashField.getText().toString(),
                        new DataServiceCallback<Void>() {
                            @Override
                            public void onSuccess(final Void result) {
                                handleSuccess(result);
                            }
                            @Override
                            public void onFailure(Throwable t, int statusCode) {
                                handleFailure();
                            }
                        });
            }
            else {
                Toast.makeText(this, getString(ConstantsAccessor.INSTANCE.noConnectionMessage()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On success the user is sent to WelcomeActivity. This activity is not finished, so it stays
     * on the back stack beneath it.
     */
    private void handleSuccess(Void result) {
        Toast.makeText(getApplicationContext(), getString(ConstantsAccessor.INSTANCE.passwordChangedMessage()), Toast.LENGTH_SHORT).show();
        Log.d(tag, getString(ConstantsAccessor.INSTANCE.passwordChangedMessage()));
        //Here forward to WelcomeActivity.
        Intent intent = new Intent(getBaseContext(), WelcomeActivity.class);
        startActivity(intent);
        // Dismissing here depends on progressDialog having been assigned in attemptChangePassword
        // before the request began.
        progressDialog.dismiss();
    }

    private void handleFailure() {
        Toast.makeText(getApplicationContext(), getString(ConstantsAccessor.INSTANCE.passwordChangeFailedMessage()), Toast.LENGTH_SHORT).show();
        Log.d(tag, getString(ConstantsAccessor.INSTANCE.passwordChangeFailedMessage()));
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activityChangePassword);
        dataService = new RealDataService();

        passwordField = findViewById(Ids.passwordInput);
        confirmPasswordField = findViewById(Ids.confirmPasswordInput);
        hashField = findViewById(Ids.hashInput);
        Button changePasswordButton = findViewById(Ids.changePasswordButton);

        // The button and label texts come from ConstantsAccessor rather than from the layout.
        changePasswordButton.setText(ConstantsAccessor.INSTANCE.changePasswordButtonText());
        changePasswordButton.setOnClickListener(
                (View v) -> {
                    onButtonClick(v);
                });

        TextView titleView = findViewById(Ids.changePasswordTitleView);
        titleView.setText(ConstantsAccessor.INSTANCE.changePasswordTitle());

        TextView infoView = findViewById(Ids.changePasswordInfoView);
        infoView.setText(ConstantsAccessor.INSTANCE.changePasswordInfo());

        TextView hashLabelView = findViewById(Ids.hashLabelView);
        hashLabelView.setText(ConstantsAccessor.INSTANCE.hashLabel());

        TextView passwordLabelView = findViewById(Ids.passwordLabelView);
        passwordLabelView.setText(ConstantsAccessor.INSTANCE.passwordLabel());

        // If the launching URI contains "?hash=", everything after its last occurrence becomes the
        // hash. The +6 is the length of "?hash=", so ".../reset?hash=ab12" yields "ab12". Focus
        // then moves to the password field, since the hash is already filled.
        Intent intent = getIntent();
        if (intent.getData() != null) {
            if (intent.getData().toString().contains("?hash=")) {
                String longHash = intent.getData().toString();
                String hash = longHash.substring(longHash.lastIndexOf("?hash=")+6);
                hashField.setText(hash);
                passwordField.requestFocus();
            }
        }
    }
}
