/*
 * Builds a user registration screen that checks the form locally and then POSTs the entered
 * details as JSON through a Volley request to the register endpoint. A tap on the sign-up button
 * runs validation(), which either marks the first bad field and returns null or returns the
 * request body. Only a non-null body with a live network connection reaches callApi(), which shows
 * the progress bar and queues the request. The success and error callbacks both hide that bar. The
 * response's "error" text becomes a toast, and the screen closes when that text reports success.
 */
package in.belvabex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class RegisterUser extends AppCompatActivity{
    Button btnSignUp;
    EditText Edtusername;
    EditText EdtName;
    EditText EdtMailId;
    EditText EdtPassword;
    EditText EdtConfirmPassword;
    ProgressBar pb;
    ActionBar ab;
    public final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
    /**
     * Lookahead demands a digit somewhere, then matches() needs the whole input to be 6 to 25
     * characters long.
     */
    public final Pattern NEWADDRESSPATTERN=Pattern.compile("((?=.*\\d).{6,25})");
    /**
     * Whole input must be 4 to 8 characters with at least one digit and one ASCII letter; "ab12"
     * matches, "abcdefgh1" (9 characters) fails.
     */
    public final Pattern ONEDIGIT=Pattern.compile("^(?=.*\\d)(?=.*[a-zA-Z]).{4,8}$");
    public final Pattern UPPERCASEPASS=Pattern.compile("(?=.*?[A-Z])");

    JsonObjectRequest jsonObjReq;
    JsonObjectRequest jsonObjReqs;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registeractivity);
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(this, "Register", getSupportActionBar());
        pb = (ProgressBar) findViewById(R.id.Signupprogress);
        btnSignUp = (Button)findViewById(R.id.signUpBtn);
        Edtusername = (EditText)findViewById(R.id.firstName);
        EdtName = (EditText)findViewById(R.id.lastName);
        EdtMailId = (EditText)findViewById(R.id.email);
        EdtPassword = (EditText)findViewById(R.id.passwordSU);
        // Password input types can switch the field to a monospace font, so the default typeface
        // is set back before the masking transformation is applied.
        EdtPassword.setTypeface(Typeface.DEFAULT);
        EdtPassword.setTransformationMethod(new PasswordTransformationMethod());

        EdtConfirmPassword = (EditText)findViewById(R.id.confirmPass);
        EdtConfirmPassword.setTypeface(Typeface.DEFAULT);
        EdtConfirmPassword.setTransformationMethod(new PasswordTransformationMethod());

        /*-----SignUp Button Click Action-----*/
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null result means a field already shows its error, so nothing is sent.
                JSONObject jsonObjectRegister =validation();
                if(jsonObjectRegister!=null){
                    // The network is checked only after validation, so field errors appear even
                    // when offline.
                    if (Utils.haveNetworkConnection(RegisterUser.this)){
                        callApi(jsonObjectRegister);
                    }else{
                        Toast.makeText(RegisterUser.this ,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    /*-----Execute Register Service-----*/
    public void callApi(JSONObject params){
        try{
            // Stays visible until one of the two request callbacks hides it.
            pb.setVisibility(View.VISIBLE);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Volley delivers both callbacks on the main thread, which lets them show toasts and
        // change views directly.
        jsonObjReq = new JsonObjectRequest(Request.Method.POST, Constant.REGISTER, params,
                new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject jsonObject) {
                        if(jsonObject!=null){
                            try{
                                // Toast text is the server's "error" value, or empty when that key
                                // is missing. A response such as {"error":"... Successfully ..."}
                                // closes the screen, and any other text leaves the form open for
                                // correction.
                                String ResponseResult=responceParser(jsonObject.toString());
                                Toast.makeText(RegisterUser.this ,ResponseResult,Toast.LENGTH_LONG).show();
                                if (ResponseResult.contains("Successfully")){
                                    RegisterUser.this.finish();
                                }
                            }catch(Exception pe){
                                try{
                                    pe.printStackTrace();
                                    RegisterUser.this.finish();
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Runs whether or not the response object was null, so the bar never stays
                        // visible after a reply.
                        try{
                            if(pb != null){
                                pb.setVisibility(View.GONE);
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                try{
                    // For a 500 status the raw bytes are decoded as UTF-8. A decoding failure is
                    // caught here so the progress bar below is still hidden.
                    if(error.networkResponse != null && error.networkResponse.statusCode == 500){
                        String body="";
                        body = new String(error.networkResponse.data,"utf-8");
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                try{
                    pb.setVisibility(View.GONE);
                }catch(Exception e){
                    e.printStackTrace();
                }
                // NoConnectionError is a subclass of NetworkError in Volley, so it must be tested
                // before the NetworkError branch to get the connection message. Error types not
                // listed here produce no toast.
                if ( error instanceof TimeoutError || error instanceof NoConnectionError) {
                    Toast.makeText(RegisterUser.this ,getResources().getString(R.string.InternetConnection),Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    Toast.makeText(RegisterUser.this ,getResources().getString(R.string.servererror),Toast.LENGTH_LONG).show();
                } else if (error instanceof NetworkError) {
                    Toast.makeText(RegisterUser.this ,getResources().getString(R.string.servererror),Toast.LENGTH_LONG).show();
                } else if (error instanceof ParseError) {
                    Toast.makeText(RegisterUser.this ,getResources().getString(R.string.servererror),Toast.LENGTH_LONG).show();
                }
            }
        });
        // A 9000 ms first timeout; with Volley's stock single retry and multiplier of 1, the retry
        // waits 9000 + 9000 × 1 = 18000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(9000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Reparses the string and returns the "error" value, or "" when parsing fails, the key is
     * absent or its value is JSON null.
     */
    public String responceParser(String response){
        String ResponseResult="";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            if(jsonObject.has("error")){
                // Without this check a JSON null would come back from getString as the literal
                // text "null".
                if(!jsonObject.isNull("error")){
                    ResponseResult=jsonObject.getString("error");
                    return ResponseResult;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResponseResult;
    }

    /*---------------Register Validation-----------------*/
    public JSONObject validation(){
        // Only the two name fields are trimmed. A leading space makes the email fail the pattern,
        // and spaces count toward the password length.
        String firstname=Edtusername.getText().toString().trim();
        String lastname=EdtName.getText().toString().trim();
        String MailId=EdtMailId.getText().toString();
        String Password=EdtPassword.getText().toString();
        String ConfirmPassword=EdtConfirmPassword.getText().toString();

        // Checks run in field order and stop at the first failure, so at most one field gets focus
        // and an error at a time.
        if (firstname.equals("")){
            Edtusername.requestFocus();
            Edtusername.setError(getResources().getString(R.string.usernameerroer));
            return null;
        }else if (lastname.equals("")){
            EdtName.requestFocus();
            EdtName.setError(getResources().getString(R.string.name_error));
            return null;
        }else if (MailId.equals("")){
            EdtMailId.requestFocus();
            EdtMailId.setError(getResources().getString(R.string.email_error));
            return null;
        }else if(!checkEmail(MailId)){
            EdtMailId.requestFocus();
            EdtMailId.setError(getResources().getString(R.string.email_error_1));
            return null;
        }else if (Password.equals("")){
            EdtPassword.requestFocus();
            EdtPassword.setError(getResources().getString(R.string.password_error));
            return null;
        }else if(Password.length() <6){
            EdtPassword.requestFocus();
            EdtPassword.setError(getResources().getString(R.string.password_must_six));
            return null;
        }else if (!Password.equals(ConfirmPassword)){
            EdtConfirmPassword.requestFocus();
            EdtConfirmPassword.setError(getResources().getString(R.string.password_error_1));
            return null;
        }

        // The first field's text goes under "UserName" and the second field's under "Name". If a
        // put throws, the partly filled object is still returned.
        JSONObject json=new JSONObject();
        try {
            json.put("UserName", firstname);
            json.put("Email", MailId);
            json.put("Name", lastname);
            json.put("Password", Password);
        }catch (JSONException je){
            je.printStackTrace();
        }
        return json;
    }

    private boolean Specialchar(String newPassword) {
        // With case-insensitive matching, any character other than a letter, digit or space
        // counts; "abc 12" gives false and "abc!" gives true.
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher match = pattern.matcher(newPassword);
        return match.find();
    }

    private boolean uppercasepassword(String newPassword) {
        return this.UPPERCASEPASS.matcher(newPassword).matches();
    }

    private boolean checknewpassword(String newPassword) {
        // Full-string match against the 4-to-8-character letter-and-digit rule.
        return this.ONEDIGIT.matcher(newPassword).matches();
    }
    private boolean checkEmail(String email) {
        return this.EMAIL_ADDRESS_PATTERN.matcher(email).matches();
    }
    /*---------------Register Validation end-----------------*/
    /*-----SET FONT FOR ACTIONBAR CUSTOM-----*/
    public void setActionBarTitle(Context c, String mTitle,ActionBar ac) {
        try {
            // The styled title is used only when the font lookup succeeds. Otherwise the plain
            // title is set, and in both cases it is wrapped in white font HTML.
            if(Typefaces.get(c,"verdana_regular")!=null){
                SpannableString s = new SpannableString(mTitle);
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/"+"verdana_regular"+".ttf");
                s.setSpan(new TypefaceSpan(c, font.toString()), 0, s.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                ac.setTitle(Html.fromHtml("<font color='#ffffff'>" + s+ " </font>"));
            }else{
                ac.setTitle(Html.fromHtml("<font color='#ffffff'>" +mTitle+ "</font>"));
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /*-----ActionBar menu-----*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater=getMenuInflater();
        // The layout shares its menu resource with other screens, so the three items that do not
        // apply here are hidden. Returning true still shows the menu.
        menuInflater.inflate(R.menu.sortmenu,menu);
        MenuItem Addsetting=menu.findItem(R.id.action_add_setting);
        Addsetting.setVisible(false);
        menu.findItem(R.id.actopnfont_format).setVisible(false);

        MenuItem sortsetting=menu.findItem(R.id.actionsettongsorting);
        sortsetting.setVisible(false);
        return true;
    }
    /*-----Menu on click methods-----*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back key; other items return false so the default
            // handling applies.
            case android.R.id.home:
                try{
                    onBackPressed();
                }catch(Exception e){e.printStackTrace();}
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /*-----Handle the event of on pressed----*/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
