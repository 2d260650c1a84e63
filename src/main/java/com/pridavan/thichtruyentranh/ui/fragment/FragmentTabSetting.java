/*
 * Drives the settings tab: it shows the Facebook login state kept in SharedPreferences, runs
 * Facebook login and logout, and handles taps on the settings rows. During view setup it binds the
 * views and reads the saved token, name, id and email. From these it chooses between the
 * create-account and logout labels and loads the profile picture, then installs the two label
 * click handlers. A tap on create account starts a Facebook login whose result reaches the
 * registered callback through onActivityResult. On success the token is saved, and a Graph request
 * then fills name, id and email and saves them as well.
 */
package com.pridavan.thichtruyentranh.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridavan.thichtruyentranh.ComicApp;
import com.pridavan.thichtruyentranh.R;
import com.pridavan.thichtruyentranh.model.server.UserZindo;
import com.pridavan.thichtruyentranh.preferences.SharePreferenceController;
import com.pridavan.thichtruyentranh.server.RetrofitController;
import com.pridavan.thichtruyentranh.server.action.IUpdateLoginSocial;
import com.pridavan.thichtruyentranh.ui.activity.ChooseLanguageActivity;
import com.pridavan.thichtruyentranh.ui.activity.PaymentActivity;
import com.pridavan.thichtruyentranh.ui.activity.WebViewMoreApp;
import com.pridavan.thichtruyentranh.utils.ConvertUtils;
import com.pridavan.thichtruyentranh.utils.DeviceUtils;
import com.pridavan.thichtruyentranh.utils.FileUtils;
import com.pridavan.thichtruyentranh.utils.SnackBarUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class FragmentTabSetting extends BaseFragment {

    private static final String TAG = FragmentTabSetting.class.getSimpleName();
    @BindView(R.id.img_ava_guest) ImageView mImgAvaGuest;
    @BindView(R.id.tv_fb_username) TextView mTvFbUsername;
    @BindView(R.id.tv_email_fb) TextView mTvEmailFb;
    @BindView(R.id.tv_id_guest) TextView mTvIdGuest;
    @BindView(R.id.tv_create_account) TextView mTvCreateAccount;
    @BindView(R.id.tv_logout) TextView mTvLogout;
    @BindView(R.id.pb_image) ProgressBar mPbImage;
    @BindView(R.id.pb_loading) ProgressBar mPbLoading;

    /**
     * Working copies of the user name, id and email, shared by checkLoginFb, loginSocialServer and
     * the Graph callback; whichever ran last decides what they hold.
     */
    String name;
    String id;
    String email;
    SharePreferenceController prefUtil;
    /**
     * Set in onAttach and used as the context for Glide loads, started activities and server
     * calls, so it is filled before onCreateView runs.
     */
    Context mParentContext;
    /**
     * Read from preferences in loginSocialServer and replaced there by the auth token the server
     * returns.
     */
    private String token;
    /**
     * Null until the first login tap; onActivityResult checks for null before forwarding to it.
     */
    private CallbackManager callbackManager;

    public static FragmentTabSetting newInstance() {
        return new FragmentTabSetting();
    }

    /**
     * Rebuilds the account header from preferences alone, with no network check of the token.
     * Being logged in means only that the saved token is non-empty.
     */
    private void checkLoginFb() {

        name = prefUtil.getUserName();
        id = prefUtil.getUserId();
        email = prefUtil.getUserEmail();

        String checkLogin = prefUtil.getFbAccessToken();

        mImgAvaGuest.setVisibility(View.VISIBLE);

        if (checkLogin != null && checkLogin != "" && !checkLogin.isEmpty()) {
            mPbImage.setVisibility(View.VISIBLE);
            mTvLogout.setVisibility(View.VISIBLE);
            mTvCreateAccount.setVisibility(View.GONE);

            if (ConvertUtils.isValidString(id)) {
                Glide.with(mParentContext)
                        .load("https://graph.facebook.com/" + id + "/picture?type=large")
                        .listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {

                                // Returning false lets Glide go on with its default handling; only
                                // a successful load hides the image progress bar.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                mPbImage.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mImgAvaGuest);
            }

            // Name and email are each written only when valid, so a missing value leaves whatever
            // text the layout already shows.
            if (ConvertUtils.isValidString(name)) {
                mTvFbUsername.setText(name);
            }

            if (ConvertUtils.isValidString(email)) {
                mTvEmailFb.setText(email);
            }

        } else {
            // Logged-out state: only the two labels are swapped, and the avatar and text views
            // keep their current content.
            mTvLogout.setVisibility(View.GONE);
            mTvCreateAccount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a tracker meant to wipe the saved token and user once Facebook reports the session
     * ended; onError in the login callback calls it.
     */
    final void deleteAccessToken() {
        // Clears the saved login once Facebook reports that the token is gone
        AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken accessToken, AccessToken accessToken2) {
                // The second argument is the new token, and null means the session ended. A change
                // from one token to another is ignored.
                if (accessToken2 == null) {
                    prefUtil.saveFbAccessToken(null);
                    prefUtil.saveUser(null,null,null);
                    LoginManager.getInstance().logOut();
                }
            }
        };
    }

    /**
     * Copies only the keys present in the Graph JSON, so an absent key makes the later
     * bundle.getString return null.
     */
    final Bundle getfacebookData(JSONObject object) {
        Bundle bundle = new Bundle();
        try {
            if (object.has("name"))
                bundle.putString("name", object.getString("name"));
            if (object.has("id"))
                bundle.putString("id", object.getString("id"));
            if (object.has("email"))
                bundle.putString("email", object.getString("email"));
            return bundle;
        } catch (Exception e) {
            Log.d(TAG, "BUNDLE Exception : " + e.toString());
        }
        return bundle;

    }

    /**
     * Sends the saved token, email, name and id to the server's social login, and lets the
     * callback overwrite the header and the saved login with the server's reply.
     */
    private void loginSocialServer() {
        token = prefUtil.getFbAccessToken();
        email = prefUtil.getUserEmail();
        name = prefUtil.getUserName();
        id = prefUtil.getUserId();

        IUpdateLoginSocial updateLoginSocial = new IUpdateLoginSocial() {

            @Override
            public void updateLoginSocial(UserZindo userZindo) {
                mPbImage.setVisibility(View.VISIBLE);

                // With no data in the reply, only the loading bar is hidden and the saved
                // preferences are left unchanged.
                if (userZindo.getData() != null) {

                    if (ConvertUtils.isValidString(userZindo.getData().getAvatar())) {
                        Glide.with(mParentContext)
                                .load(userZindo.getData().getAvatar())
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    @Override
                                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                        mPbImage.setVisibility(View.GONE);
                                        return false;
                                    }
                                })
                                .into(mImgAvaGuest);
                    }

                    // The server's auth token replaces the saved Facebook token at the save below;
                    // a missing one saves null.
                    if (ConvertUtils.isValidString(userZindo.getData().getAuthToken())) {
                        token = userZindo.getData().getAuthToken();
                    } else {
                        token = null;
                    }

                    // A valid server name only updates the label, so the saved name keeps the
                    // value read from preferences; an invalid one clears it to empty.
                    if (ConvertUtils.isValidString(userZindo.getData().getName())) {
                        mTvFbUsername.setText(userZindo.getData().getName());
                    } else {
                        name = "";
                    }

                    if (ConvertUtils.isValidString(userZindo.getData().getEmail())) {
                        mTvEmailFb.setText(userZindo.getData().getEmail());
                    } else {
                        email = "";
                    }

                    // The id is concatenated with an empty string so that a non-string id can go
                    // through the string check; for example, 42 shows as "Id: 42".
                    if (userZindo.getData().getId() != null && ConvertUtils.isValidString("" + userZindo.getData().getId())) {
                        mTvIdGuest.setText("Id: "+userZindo.getData().getId());
                    } else {
                        id = "";
                    }

                    // Runs only when data was present, so both writes reflect this reply.
                    prefUtil.saveFbAccessToken(token);
                    prefUtil.saveUser(name,id,email);
                }
                mPbLoading.setVisibility(View.GONE);

            }

            @Override
            public void showError(String error) {
                Log.d("kakaka","notifyError:  " + error);
                // On error the header and preferences stay as they were, and only the loading bar
                // is hidden.
                mPbLoading.setVisibility(View.GONE);
            }
        };

        RetrofitController.create("https://api.comicapp.example/api/v2/", updateLoginSocial)
                .loginSocial(mParentContext, token, email, name,id);
    }

    @OnClick({R.id.rl_rate_app, R.id.rl_share_app, R.id.rl_more_app, R.id.rl_clear_cache,
            R.id.rl_choose_language, R.id.rl_remove_ads})
    void listener(View view) {
        switch (view.getId()) {
            case R.id.rl_remove_ads:
                PaymentActivity.start(mParentContext);
                break;
            case R.id.rl_clear_cache:
                FileUtils.clearCache(mParentContext);
                SnackBarUtils.showSnackBar(mImgAvaGuest,mParentContext.getString(R.string.cleared_cache));

                break;
            case R.id.rl_choose_language:
                // The language picker opens only for non-premium users; for premium users the tap
                // does nothing.
                if(!ComicApp.getInstance().isPremium)
                    ChooseLanguageActivity.start(mParentContext);
                break;
            case R.id.rl_rate_app:
                try {
                    // Tries the Play Store app via the market scheme first; if no app handles it,
                    // ActivityNotFoundException leads to the same page opened as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + FacebookSdk.getApplicationContext().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + FacebookSdk.getApplicationContext().getPackageName())));
                }
                break;
            case R.id.rl_share_app:
                // Shares a plain-text Play Store link built from the package name, offered through
                // a chooser so the user picks the target app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String appUrl = "https://play.google.com/store/apps/details?id=" + FacebookSdk.getApplicationContext().getPackageName();
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Your Subject here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
                startActivity(Intent.createChooser(sendIntent,"Choose one"));
                break;
            case R.id.rl_more_app:
                Intent intentWeb = new Intent(mParentContext, WebViewMoreApp.class);
                // The web view screen reads its address from the "url" extra, taken here from a
                // string resource.
                intentWeb.putExtra("url",getActivity().getString(R.string.url_web_view_more_app));
                startActivity(intentWeb);
                break;
            default:
        }
    }

    /**
     * callbackManager is assigned only here, so onActivityResult forwards results only after this.
     * Each click replaces the manager.
     */
    private void onfbClick() {
        mPbLoading.setVisibility(View.VISIBLE);
        callbackManager = CallbackManager.Factory.create();
        // List of permissions that my app needed to read from user profile
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));

        // The callback is registered after the login is started. This still works because the
        // result arrives later through onActivityResult, which forwards it to this
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // requireContext throws if the fragment is no longer attached when the result
                // arrives.
                Toast.makeText(requireContext(),getActivity().getString(R.string.login_successfully), Toast.LENGTH_LONG).show();
                mTvCreateAccount.setVisibility(View.INVISIBLE);
                mTvLogout.setVisibility(View.VISIBLE);

                /**
                 * Getting access token from user login
                 * call saveFbAccessToken() - save access token to SharedPreferences
                 */
                String accessToken = loginResult.getAccessToken().getToken();
                // The token is saved at once, so the header counts as logged in even if the Graph
                // request that follows fails.
                prefUtil.saveFbAccessToken(accessToken);

                // Uses the token the SDK made current on success, and runs the callback when the
                // Graph response returns after onSuccess has finished.
                GraphRequest request = GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {
                                // Overwrites the shared name, id and email fields and saves them,
                                // then loads the avatar from the new id the same way checkLoginFb
                                // does.
                                Bundle bundle = getfacebookData(object);

                                name = bundle.getString("name");
                                id = bundle.getString("id");
                                email = bundle.getString("email");

                                Log.d("kakaka","onCompleted: fb\n"
                                        +name+"/"+id+"\n" +email+"\n"
                                        + DeviceUtils.getDeviceInfo(mParentContext));

                                /**
                                 * Getting id, name, email from user login
                                 * call saveUser() - save data to SharedPreferences
                                 */
                                prefUtil.saveUser(name,id,email);


                                Glide.with(mParentContext)
                                        .load("https://graph.facebook.com/" + id + "/picture?type=large")
                                        .listener(new RequestListener<String, GlideDrawable>() {
                                            @Override
                                            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {

                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                                                mPbImage.setVisibility(View.GONE);
                                                return false;
                                            }
                                        })
                                        .into(mImgAvaGuest);
                            }
                        });

                Bundle bundle = new Bundle();
                // Asks Graph for name, email and first_name; getfacebookData keeps name, id and
                // email only.
                bundle.putString("fields", "name, email,first_name");
                request.setParameters(bundle);
                request.executeAsync();
                // Hides the loading bar as soon as the request is queued, not when its response
                // comes back.
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
                Toast.makeText(requireContext(),getActivity().getString(R.string.login_cancel), Toast.LENGTH_LONG).show();
                // Success, cancel and error each hide the loading bar.
                mPbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(requireContext(), getActivity().getString(R.string.login_failed), Toast.LENGTH_LONG).show();
                // Also sets up the token tracker, so the saved login is cleared if Facebook later
                // reports that the session ended.
                deleteAccessToken();
                mPbLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Installed once per setupViews; each tap starts a new login with a fresh callback manager.
     */
    private void setLogin_Button() {
        mTvCreateAccount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onfbClick();
            }
        });
    }

    private void setLogout_Button() {
        mTvLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                /**
                 * Remove all value after logout
                 * call saveUser() - save data to SharedPreferences
                 * call saveFbAccessToken() - save data to SharedPreferences
                 */
                prefUtil.saveUser(null,null,null);
                prefUtil.saveFbAccessToken(null);
                // INVISIBLE keeps the label's space in the layout, unlike the GONE used in
                // checkLoginFb.
                mTvLogout.setVisibility(View.INVISIBLE);
                mTvCreateAccount.setVisibility(View.VISIBLE);
                mImgAvaGuest.setImageResource(R.drawable.example);

                // Preferences are cleared before the SDK logout, so the header state no longer
                // depends on the SDK token.
                LoginManager.getInstance().logOut();
                Toast.makeText(requireContext(), getActivity().getString(R.string.logout_successfully), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_setting, container, false);
        // setupViews needs the inflated view because it binds the fields to it before anything
        // reads them.
        setupViews(view);

        return view;
    }

    @Override
    public void onReleased() {

    }

    @Override
    protected void setupViews(View view) {
        // Binding must come first: checkLoginFb and the button setters use the bound views right
        // after.
        ButterKnife.bind(this, view);
        // Must be set before checkLoginFb, which reads the saved login from it.
        prefUtil = SharePreferenceController.getInstance();
        checkLoginFb();
        setLogin_Button();
        setLogout_Button();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the login result so the FacebookCallback registered in onfbClick fires. An
        // instance made afresh (rotation, restore) has no manager and no callback to forward to.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so later callbacks have a context even when getActivity is not at hand.
        mParentContext = context;
    }


}
