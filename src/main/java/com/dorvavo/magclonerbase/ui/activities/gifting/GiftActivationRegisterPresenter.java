/*
 * Drives the gift voucher screen on top of the login and register flow. It reuses the base
 * presenter's account steps but swaps in titles for each step. After login or registration it
 * switches the view from the account layout to the code entry layout. A code is then sent to the
 * server with the standalone magazine, and a loading screen stays up until either callback fires.
 * init must run before start, activateCode or any override here, since mGiftView is only set in
 * init.
 */
package com.dorvavo.magclonerbase.ui.activities.gifting;

import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerreader.datamodel.v5.BaseJsonResponse;

import javax.inject.Inject;

public class GiftActivationRegisterPresenter extends LoginRegisterPresenter   {
    /**
     * The view passed to init, kept with the gift type so the extra layout and title methods can
     * be called on it.
     */
    private View mGiftView;

    @Inject
    GiftActivationRegisterPresenter() {
    }

    public void init(@NonNull View view, boolean isHomePage){
        // Defaults checkForPrintSub to true.
        init(view, isHomePage, true);
    }

    public void init(@NonNull View view, boolean isHomePage, boolean checkForPrintSub) {
        super.init(view, isHomePage, checkForPrintSub);
        mGiftView = view;
    }

    @Override
    public void start(){
        // Starts on the account step, with the code and password sections hidden and the account
        // section shown, before the base start runs.
        mGiftView.setCodeLayoutVisibility(false);
        mGiftView.setPasswordLayoutVisibility(false);
        mGiftView.setAccountLayoutVisibility(true);

        //set text
        mGiftView.setGiftTitleText(R.string.gift_step1);

        super.start();
    }


    private void showActivateControls(boolean showStep){
        mGiftView.setAccountLayoutVisibility(false);
        mGiftView.setCodeLayoutVisibility(true);

        // showStep true gives the numbered third-step title; false gives a plain voucher-entry
        // prompt.
        if(showStep){
            mGiftView.setGiftTitleText(R.string.gift_step3);
        } else {
            mGiftView.setGiftTitleText(R.string.gift_enter_voucher_code);
        }
    }

    @Override
    protected void registerLoginComplete(boolean showStep){
        // Layouts are switched before the view is told login finished, so the code entry section
        // is already visible when it reacts.
        showActivateControls(showStep);
        mView.onRegisterLoginComplete();
    }

    @Override
    protected void showLoginControls(){
        super.showLoginControls();
        mGiftView.setGiftTitleText(R.string.gift_step2);
    }

    @Override
    protected void showRegisterControls() {
        super.showRegisterControls();
        mGiftView.setGiftTitleText(R.string.gift_step2_new);
    }

    void activateCode(String code){
        // When offline only the dialog is shown; no loading screen was set, so nothing needs
        // hiding.
        if(!mDeviceInfo.isOnline()){
            mGiftView.showDialog(R.string.dialog_error, R.string.dialog_no_internet);
            return;
        }

        //set loading
        mGiftView.showLoadingScreen();

        //make request
        mAppRequests.useGiftCode(code, mAppInfo.getStandaloneMagazine(), new Response.Listener<BaseJsonResponse>() {
            @Override
            public void onResponse(BaseJsonResponse response) {
                //remove loading
                mGiftView.hideLoadingScreen();

                // A response with success false is a rejection from the server, and its own
                // message text is shown instead of a fixed string.
                if(response.success){
                    //success message
                    mGiftView.showSuccessDialog();
                } else {
                    //error message
                    mGiftView.showDialog(R.string.error, response.message);
                }

            }
        }, new Response.ErrorListener() {
            // A request failure hides the loading screen just as the response path does, then
            // shows a fixed no-server message.
            @Override
            public void onErrorResponse(VolleyError error) {
                //remove loading
                mGiftView.hideLoadingScreen();

                //error message
                mGiftView.showDialog(R.string.dialog_error, R.string.dialog_error_no_server);
            }
        });
    }

    boolean onCodeNextPressed(int actionid, KeyEvent keyEvent, String codeStr){
        // actionid is ignored and only a key event with Enter released submits. A null keyEvent,
        // or Enter pressed down, returns false so default handling goes on; the matching key-up
        // then submits once.
        boolean handled = false;
        if(keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP){
            activateCode(codeStr);
            handled = true;
        }

        return handled;
    }

    /**
     * Gift-screen additions to the base view contract; setGiftTitleText takes a string resource
     * id.
     */
    public interface View extends LoginRegisterPresenter.View{
        void setCodeLayoutVisibility(boolean visibility);
        void setAccountLayoutVisibility(boolean visibility);
        void setGiftTitleText(int text);
        void showSuccessDialog();
        @Override
        void setPasswordLayoutVisibility(boolean visibility);
    }
}
