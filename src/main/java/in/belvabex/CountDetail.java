/*
 * Shows per-stanza word, syllable and character counts fetched from a paged HTTP service. Pressing
 * the go button builds a query from the from/to fields and the line-by-line checkbox and sends a
 * Volley GET. Parse turns the JSON into a CountInfoSetterGetter holding totals, speech-sound
 * figures and one lcountGtCt per entry, and ShowView installs a PostAdapter for that list. The
 * adapter's scroll listener fetches later pages when the last row is fully shown, appending rows
 * and advancing the shared searchcount page counter. The last parsed result is kept in a field
 * that the options menu's info dialog reads, and the paging label shows currentpage and totalpage
 * as set by the most recent Parse.
 */
package in.belvabex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.android.volley.toolbox.StringRequest;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.CountInfoSetterGetter;
import galdatro.lcountGtCt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class CountDetail extends AppCompatActivity {

	ArrayList<TreeNode> yeartreenode = new ArrayList<>();
	private AndroidTreeView tView;
	ViewGroup containerView;
	ListView countlistview;
	/**
	 * Latest successfully parsed result. The info dialog reads it, load-more replaces it with each
	 * non-empty page, and back press clears it.
	 */
	CountInfoSetterGetter countInfoSetterGetter;
	ProgressBar pb;
	EditText edtfrom, edtto;
	Button btngo;
	CheckBox isLinetoline;
	/**
	 * Set by Parse from the response's Paging object and shown as "On page X of Y". Both are null
	 * before the first response and keep their old values when a response lacks those keys.
	 */
	String currentpage, totalpage;
	/**
	 * Holds the most recent request, either the first search or a load-more page; each new request
	 * overwrites it.
	 */
	StringRequest jsonObjReq;
	TextView pagingcount;
	private LinearLayout lldropDown;
	private ImageButton buttondropDown;
	TextView txttitle;
	/**
	 * Number of the last page requested. A new search resets it to 1, and the adapter's load-more
	 * increments it before building the page URL, so the first load-more asks for page 2.
	 */
	int searchcount = 1;

	/**
	 * Binds the views, hides the paging label until a result arrives, and wires the dropdown
	 * toggle and the go button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.countdetail);
		edtfrom = (EditText) findViewById(R.id.fromedt);
		edtto = (EditText) findViewById(R.id.toedt);
		btngo = (Button) findViewById(R.id.updatepassword);
		pb = (ProgressBar) findViewById(R.id.progressBar11);
		isLinetoline = (CheckBox) findViewById(R.id.checkBox);
		countlistview = (ListView) findViewById(R.id.countlistview);
		pagingcount = (TextView) findViewById(R.id.textView11);
		// INVISIBLE rather than GONE, so the label keeps its space until ShowView or ShowMore
		// fills it.
		pagingcount.setVisibility(View.INVISIBLE);


		buttondropDown = (ImageButton) findViewById(R.id.buttondropDown);
		lldropDown = (LinearLayout) findViewById(R.id.lldropDown);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setActionBarTitle(CountDetail.this, "Counts", getSupportActionBar());
		buttondropDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The toggle follows the panel's current visibility. A visible panel collapses and
				// shows the down arrow; otherwise it expands and shows the up arrow.
				if (lldropDown.getVisibility() == View.VISIBLE) {
					collapseView(lldropDown);
					buttondropDown.setImageResource(R.drawable.down_btn);
				} else {
					expandView(lldropDown);
					buttondropDown.setImageResource(R.drawable.up_btn);
				}
			}
		});

		btngo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before the search starts, which is what showInputMethod
				// below does.
				showInputMethod();
				String fromedt = edtfrom.getText().toString();
				String toedt = edtto.getText().toString();
				// Only the from value is required. An empty to value is still sent, as "to=" with
				// nothing after it.
				if (fromedt == null || fromedt.equals("")) {
					Toast.makeText(CountDetail.this, "Please enter from value.", Toast.LENGTH_SHORT).show();
				} else {
					// With no connection nothing happens and no message is shown.
					if (Utils.haveNetworkConnection(CountDetail.this)) {
						// A new search starts again at page 1, so the load-more counter is reset
						// before the request goes out.
						searchcount = 1;
						makeJsonArrayRequest(fromedt, toedt, isLinetoline.isChecked());
					}
				}
			}
		});
	}

	/**
	 * Hides the soft keyboard using the dropdown panel's window token; any failure is printed and
	 * ignored.
	 */
	public void showInputMethod() {
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(lldropDown.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the first-page request for a search. Two URLs are built after the Constant.COUNT
	 * prefix: url asks for page 1, and loadmoreurl ends in "page=" so the adapter can append a
	 * page number. For example, from 3, to 5 with the checkbox ticked gives
	 * "from=3&to=5&lbl=true&page=1", plus a prefix ending "&page=".
	 */
	public void makeJsonArrayRequest(String from, String to, final boolean islinebyline) {

		String url = "";
		String loadmoreurl = "";
		try {
			// The boolean is concatenated as the literal text true or false.
			url = Constant.COUNT + "from=" + from + "&to=" + to + "&lbl=" + islinebyline + "&page=1";
			loadmoreurl = Constant.COUNT + "from=" + from + "&to=" + to + "&lbl=" + islinebyline + "&page=";
			pb.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Copied into a final local so the anonymous listener can pass it on to the adapter.
		final String finalLoadmoreurl = loadmoreurl;
		jsonObjReq = new StringRequest(Request.Method.GET,
				url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// Parse returns null when the JSON can't be read, and that is reported as a wrong
				// stanza range. A null body skips straight to hiding the spinner.
				if (response != null) {
					try {
						CountInfoSetterGetter countInfoSetterGetter = Parse(response.toString());
						if (countInfoSetterGetter != null) {
							// Only a successfully parsed result replaces the stored one, so after
							// a failed search the info dialog still shows the previous search.
							CountDetail.this.countInfoSetterGetter = countInfoSetterGetter;
							ShowView(countInfoSetterGetter.getLcountGtCtArrayList(), finalLoadmoreurl, islinebyline);
						} else {
							Toast.makeText(CountDetail.this, "Please enter correct from and to stanza no", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The spinner is hidden on every path through onResponse, including parse
				// failures.
				try {
					pb.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				try {
					pb.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only a server error produces a message. Timeouts, no connection, auth, network
				// and parse errors just hide the spinner.
				if (error instanceof TimeoutError || error instanceof NoConnectionError) {
				} else if (error instanceof AuthFailureError) {
				} else if (error instanceof ServerError) {
					Toast.makeText(CountDetail.this, "Please enter correct from and to stanza no", Toast.LENGTH_SHORT).show();
				} else if (error instanceof NetworkError) {

				} else if (error instanceof ParseError) {

				}
			}
		}) {
		};
		// 30-second timeout with zero retries, so a slow request fails once instead of being
		// resent. The backoff multiplier has no effect without retries.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
		AppController.getInstance().addToRequestQueue(jsonObjReq);
	}

	/**
	 * Fills the list on the UI thread after a half-second pause on a background thread. A null or
	 * empty list leaves the previous adapter and paging text in place. Each call installs a new
	 * PostAdapter holding only the given rows.
	 */
	public void ShowView(final List<lcountGtCt> lcountGtCts, final String url, final boolean islinebyline) {

		Thread thread = new Thread() {
			public void run() {
				try {
					// The pause runs off the UI thread. The view work is posted back with
					// runOnUiThread because widgets may only be touched from the UI thread.
					sleep(500);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								if (lcountGtCts != null && !lcountGtCts.isEmpty()) {
									pagingcount.setVisibility(View.VISIBLE);
									pagingcount.setText("On page " + currentpage + " of " + totalpage);
									// The adapter receives the load-more URL prefix and the
									// line-by-line choice so its scroll listener can request later
									// pages of the same query.
									PostAdapter postAdapter = new PostAdapter(CountDetail.this, lcountGtCts, countlistview, url, islinebyline);
									countlistview.setAdapter(postAdapter);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		thread.start();
	}

	/**
	 * Turns the response JSON into a CountInfoSetterGetter. The Paging object is required: if it
	 * is absent, getJSONObject throws, the catch returns null and the caller reports a bad range.
	 * Every other key is optional and is read only when present and non-null, so absent values
	 * keep the object's defaults. As a side effect, the paging values are written straight into
	 * the activity's currentpage and totalpage fields.
	 */
	public CountInfoSetterGetter Parse(String response) {
		CountInfoSetterGetter countInfoSetterGetter = null;
		try {
			JSONObject object = new JSONObject(response);
			countInfoSetterGetter = new CountInfoSetterGetter();
			ArrayList<lcountGtCt> lcountGtCtArrayList = new ArrayList<>();

			JSONObject jsonObjectpageing = object.getJSONObject("Paging");
			if (jsonObjectpageing.has("TotalPagesCount") && !jsonObjectpageing.isNull("TotalPagesCount")) {
				// Stored as text for the paging label, so TotalPagesCount 7 becomes "7".
				totalpage = "" + jsonObjectpageing.getInt("TotalPagesCount");
			}
			if (jsonObjectpageing.has("CurrentPage") && !jsonObjectpageing.isNull("CurrentPage")) {
				currentpage = "" + jsonObjectpageing.getInt("CurrentPage");
			}

			if (object.has("TotalLines") && !object.isNull("TotalLines")) {
				countInfoSetterGetter.setTotalLines(object.getInt("TotalLines"));
			}
			if (object.has("TotalSentences") && !object.isNull("TotalSentences")) {
				countInfoSetterGetter.setTotalSentences(object.getInt("TotalSentences"));
			}
			// Averages are read with getString, so numeric values arrive as their text form and
			// are shown as given. Totals are read as ints.
			if (object.has("AvgWordsPerLine") && !object.isNull("AvgWordsPerLine")) {
				countInfoSetterGetter.setAvgWordsPerLine(object.getString("AvgWordsPerLine"));
			}
			if (object.has("AvgWordsPerSentence") && !object.isNull("AvgWordsPerSentence")) {
				countInfoSetterGetter.setAvgWordsPerSentence(object.getString("AvgWordsPerSentence"));
			}

			if (object.has("AvgLinesPerSentence") && !object.isNull("AvgLinesPerSentence")) {
				countInfoSetterGetter.setAvgLinesPerSentence(object.getString("AvgLinesPerSentence"));
			}
			if (object.has("AvgCharacterPerline") && !object.isNull("AvgCharacterPerline")) {
				countInfoSetterGetter.setAvgCharacterPerline(object.getString("AvgCharacterPerline"));
			}
			if (object.has("AvgSyllables") && !object.isNull("AvgSyllables")) {
				countInfoSetterGetter.setAvgSyllables(object.getString("AvgSyllables"));
			}
			if (object.has("TotalSyllables") && !object.isNull("TotalSyllables")) {
				countInfoSetterGetter.setTotalSyllables(object.getInt("TotalSyllables"));
			}
			// The speech-sound figures sit in a nested GetSpeech object; if that object is absent,
			// none of them is set.
			if (object.has("GetSpeech") && !object.isNull("GetSpeech")) {
				JSONObject objectgetspeech = object.getJSONObject("GetSpeech");
				if (objectgetspeech.has("Bilabial") && !objectgetspeech.isNull("Bilabial")) {
					countInfoSetterGetter.setBilabial(objectgetspeech.getString("Bilabial"));
				}
				if (objectgetspeech.has("Labiodenta") && !objectgetspeech.isNull("Labiodenta")) {
					countInfoSetterGetter.setLabiodenta(objectgetspeech.getString("Labiodenta"));
				}
				if (objectgetspeech.has("Palatal") && !objectgetspeech.isNull("Palatal")) {
					countInfoSetterGetter.setPalatal(objectgetspeech.getString("Palatal"));
				}
				if (objectgetspeech.has("Glottal") && !objectgetspeech.isNull("Glottal")) {
					countInfoSetterGetter.setGlottal(objectgetspeech.getString("Glottal"));
				}
				if (objectgetspeech.has("Plosive") && !objectgetspeech.isNull("Plosive")) {
					countInfoSetterGetter.setPlosive(objectgetspeech.getString("Plosive"));
				}
				if (objectgetspeech.has("Nasal") && !objectgetspeech.isNull("Nasal")) {
					countInfoSetterGetter.setNasal(objectgetspeech.getString("Nasal"));
				}
				if (objectgetspeech.has("Trill") && !objectgetspeech.isNull("Trill")) {
					countInfoSetterGetter.setTrill(objectgetspeech.getString("Trill"));
				}
				if (objectgetspeech.has("Fricative") && !objectgetspeech.isNull("Fricative")) {
					countInfoSetterGetter.setFricative(objectgetspeech.getString("Fricative"));
				}
				if (objectgetspeech.has("Approximant") && !objectgetspeech.isNull("Approximant")) {
					countInfoSetterGetter.setApproximant(objectgetspeech.getString("Approximant"));
				}
			}

			// An empty lcount array still sets an empty list, which ShowView and load-more treat
			// as nothing to show. A missing lcount skips the setter entirely.
			if (object.has("lcount") && !object.isNull("lcount")) {
				JSONArray jsonArray = object.getJSONArray("lcount");
				for (int i = 0; i < jsonArray.length(); i++) {
					lcountGtCt lcountGtCt = new lcountGtCt();
					JSONObject jsonObjecttree = jsonArray.getJSONObject(i);
					// Each row carries the total page count so the adapter's scroll check can read
					// it from arr.get(0) without going back to the activity.
					if (jsonObjectpageing.has("TotalPagesCount") && !jsonObjectpageing.isNull("TotalPagesCount")) {
						lcountGtCt.setTotalpagescount(jsonObjectpageing.getInt("TotalPagesCount"));
					}
					if (jsonObjecttree.has("id") && !jsonObjecttree.isNull("id")) {
						lcountGtCt.setId(jsonObjecttree.getString("id"));
					}
					if (jsonObjecttree.has("sentence") && !jsonObjecttree.isNull("sentence")) {
						lcountGtCt.setSentence(jsonObjecttree.getString("sentence"));
					}
					if (jsonObjecttree.has("swordcount") && !jsonObjecttree.isNull("swordcount")) {
						lcountGtCt.setSwordcount(jsonObjecttree.getInt("swordcount"));
					}
					if (jsonObjecttree.has("ssyllablecount") && !jsonObjecttree.isNull("ssyllablecount")) {
						lcountGtCt.setSsyllablecount(jsonObjecttree.getInt("ssyllablecount"));
					}
					if (jsonObjecttree.has("scharcount") && !jsonObjecttree.isNull("scharcount")) {
						lcountGtCt.setScharcount(jsonObjecttree.getInt("scharcount"));
					}
					if (jsonObjecttree.has("scharspecialcount") && !jsonObjecttree.isNull("scharspecialcount")) {
						lcountGtCt.setScharspecialcount(jsonObjecttree.getInt("scharspecialcount"));
					}
					if (jsonObjecttree.has("AvgSyllables") && !jsonObjecttree.isNull("AvgSyllables")) {
						lcountGtCt.setAvgSyllables(jsonObjecttree.getString("AvgSyllables"));
					}
					// Builds the line-by-line HTML. Each entry of Lines yields one HTML document
					// with the line text and a right-aligned "||id||#lnumber" marker, followed by
					// a second document with that line's word, syllable and character counts. All
					// documents are concatenated into one string that a WebView row renders. The
					// line text goes in as markup, while the id, line number and counts are
					// escaped with htmlEncode.
					if (jsonObjecttree.has("Lines") && !jsonObjecttree.isNull("Lines")) {
						JSONArray jsonarryline = jsonObjecttree.getJSONArray("Lines");
						StringBuffer stringBuffer = new StringBuffer();
						for (int j = 0; j < jsonarryline.length(); j++) {
							JSONObject lineObject = jsonarryline.getJSONObject(j);
							// Both documents style their body with the verdana_regular font from
							// the app's assets folder.
							stringBuffer.append("<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;line-height: 1.2;}</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body><font color=#3F2A18>"
									+ lineObject.getString("line") + "</font><p align=right>||" + TextUtils.htmlEncode(jsonObjecttree.getString("id"))
									+ "||#" + TextUtils.htmlEncode(lineObject.getString("lnumber")) + "</p></body></html>"
									+ "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;line-height: 1.2;}</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head>" +
									"<body><font color=#317AB0>Words:  </font><font color=#31708F><b>"
									+ TextUtils.htmlEncode(lineObject.getString("lwordcount")) + "</b></font><font color=#317AB0> | Syllables: </font><font color=#31708F><b>"
									+ TextUtils.htmlEncode(lineObject.getString("lsyllablecount")) + "</b></font><font color=#317AB0> | Characters: </font>" +
									"<font color=#31708F><b>" + TextUtils.htmlEncode(lineObject.getString("lcharcount")) + "</b></font><font color=#317AB0> | With Special Characters: </font>" +
									"<font color=#31708F><b>" + TextUtils.htmlEncode(lineObject.getString("lcharspecialcount")) + "</b></font><br></br>" +
									"</body></html>");
						}
						// Set only for entries that have a Lines array.
						lcountGtCt.setLinetoline(stringBuffer.toString());
					}
					lcountGtCtArrayList.add(lcountGtCt);
				}
				countInfoSetterGetter.setLcountGtCtArrayList(lcountGtCtArrayList);
			}
		} catch (Exception e) {
			// Any JSON error, including one malformed lcount entry, discards the whole partial
			// result instead of returning it.
			e.printStackTrace();
			countInfoSetterGetter = null;
		}
		return countInfoSetterGetter;
	}

	/**
	 * Sets the action bar title in white through an HTML font tag. When the verdana_regular
	 * typeface loads, the title is first wrapped in a SpannableString with a TypefaceSpan before
	 * being concatenated into the HTML string, and a trailing space is added inside the tag. Any
	 * exception leaves the title unchanged.
	 */
	public void setActionBarTitle(Context _Context, String _title, ActionBar _ActionBar) {
		try {
			Typeface typeface = Typefaces.get(_Context, "verdana_regular");
			if (typeface != null) {
				SpannableString s = new SpannableString(_title);
				s.setSpan(new TypefaceSpan(_Context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				_ActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
			} else {
				_ActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + _title + "</font>"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Animates a view open from height 0 to its measured wrap-content height. The height is set to
	 * 0 before the view becomes visible, so it doesn't appear at full size first. Duration is the
	 * height in dp used as milliseconds: 300 px at density 2.0 gives 150 ms.
	 */
	public static void expandView(final View v) {
		v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		final int targetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 0;
		v.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// On the last frame the height becomes WRAP_CONTENT so later content changes can
				// still resize the panel. Before that it grows linearly: a 200 px target at time
				// 0.25 gives 50 px.
				v.getLayoutParams().height = interpolatedTime == 1
						? LinearLayout.LayoutParams.WRAP_CONTENT
						: (int) (targetHeight * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// 1dp/ms
		a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
		v.startAnimation(a);
	}

	/**
	 * Shrinks a view from its current measured height and sets it GONE on the final frame, so the
	 * toggle's visibility check then sees it as closed. The height is left at its last
	 * interpolated value, and expandView resets it to 0 before reopening. Duration follows the
	 * same dp-per-millisecond rule: 240 px at density 3.0 lasts 80 ms.
	 */
	public static void collapseView(final View v) {
		final int initialHeight = v.getMeasuredHeight();

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime == 1) {
					v.setVisibility(View.GONE);
				} else {
					// Linear shrink, so 200 px at time 0.25 gives 150 px.
					v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// 1dp/ms
		a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
		v.startAnimation(a);
	}

	/**
	 * Keeps the part before the first "T", parses it as yyyy-MM-dd and returns it as dd-MMM-yyyy
	 * with an English month abbreviation. An unparseable date leaves testDate null, format then
	 * throws, and null is returned; a null input also returns null.
	 */
	public String StringToDate(String date) {
		String dateStr = null;
		try {
			String[] seperatdate = date.split("T");
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
			Date testDate = null;
			try {
				testDate = formatter.parse(seperatdate[0]);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			formatter.applyPattern("dd-MMM-yyyy");
			dateStr = formatter.format(testDate);
			return dateStr;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dateStr;
	}

	/**
	 * List adapter for the count rows. It owns the row list that load-more appends to, plus the
	 * URL prefix and display mode of the search that created it. Each row shows the stanza id, the
	 * count summary, and either the sentence text or the line-by-line HTML in a WebView.
	 */
	public class PostAdapter extends BaseAdapter {
		private List<lcountGtCt> arr;
		Context context;
		ListView listView;
		boolean islinebyline;
		String url;

		public PostAdapter(Context c, List<lcountGtCt> lcountinfoarry, ListView listView, String url, boolean islinebyline) {
			this.arr = lcountinfoarry;
			this.context = c;
			this.listView = listView;
			this.url = url;
			this.islinebyline = islinebyline;
		}

		private int lastPosition = -1;

		@Override
		public int getCount() {
			return arr.size();
		}

		public Object getItem(int position) {
			return arr.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * One holder field is shared by all getView calls and reassigned on each call, so it only
		 * describes the row of the current call.
		 */
		Holder holderobj;

		@Override
		public View getView(final int position, final View convertView, ViewGroup parent) {
			holderobj = new Holder();
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			lcountGtCt item = arr.get(position);
			View vi = convertView;

			// Only a freshly inflated row is configured with fonts, WebView settings and the
			// choice of text or WebView. Recycled rows reuse the holder in their tag, which stays
			// consistent because one adapter serves a single mode.
			if (convertView == null) {
				vi = (RelativeLayout) inflater.inflate(R.layout.count_row, parent, false);
				holderobj.txtheading = (TextView) vi.findViewById(R.id.textline);
				holderobj.txtcountinfo = (TextView) vi.findViewById(R.id.txtpostheading);
				holderobj.txtstanzano = (TextView) vi.findViewById(R.id.txtstanza);
				holderobj.sanskritwebview = (WebView) vi.findViewById(R.id.sanskritwebview);
				try {
					Typeface typeface = Typefaces.get(CountDetail.this, "verdana_regular");
					if (typeface != null) {
						holderobj.txtheading.setTypeface(Typefaces.get(CountDetail.this, "verdana_regular"));
						holderobj.txtcountinfo.setTypeface(Typefaces.get(CountDetail.this, "verdana_regular"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// JavaScript stays off for the row WebView, and built-in zoom controls are hidden.
				holderobj.sanskritwebview.getSettings().setJavaScriptEnabled(false);
				holderobj.sanskritwebview.getSettings().setBuiltInZoomControls(false);
				holderobj.sanskritwebview.setHorizontalScrollBarEnabled(true);
				holderobj.sanskritwebview.setHorizontalFadingEdgeEnabled(false);
				holderobj.sanskritwebview.setHorizontalScrollbarOverlay(false);
				holderobj.sanskritwebview.setVerticalScrollBarEnabled(true);
				holderobj.sanskritwebview.setBackgroundColor(Color.parseColor("#ffffff"));

				holderobj.sanskritwebview.getSettings().setDefaultFontSize(14);
				holderobj.sanskritwebview.getSettings().setJavaScriptEnabled(false);
				holderobj.sanskritwebview.getSettings().setAllowFileAccess(true);
				holderobj.sanskritwebview.setWebChromeClient(new WebChromeClient());
				holderobj.sanskritwebview.getSettings().setAppCacheEnabled(true);
				holderobj.sanskritwebview.getSettings().setDomStorageEnabled(true);
				holderobj.sanskritwebview.getSettings().setPluginState(WebSettings.PluginState.ON);

				// These last cache settings win over the earlier setAppCacheEnabled(true), so the
				// WebView runs with app cache off and LOAD_NO_CACHE.
				holderobj.sanskritwebview.getSettings().setAppCacheEnabled(false);
				holderobj.sanskritwebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

				// The mode is fixed per adapter, so visibility is set once when the row is
				// inflated.
				if (islinebyline) {
					holderobj.txtheading.setVisibility(View.GONE);
					holderobj.sanskritwebview.setVisibility(View.VISIBLE);
				} else {
					holderobj.txtheading.setVisibility(View.VISIBLE);
					holderobj.sanskritwebview.setVisibility(View.GONE);
				}
				vi.setTag(holderobj);
			} else {
				holderobj = (Holder) vi.getTag();
			}
			// Content errors are swallowed so a bad row still gets its id and counts below.
			try {
				if (islinebyline) {
					holderobj.sanskritwebview.loadDataWithBaseURL(null, item.getLinetoline(), "text/html", "UTF-8", null);
				} else {
					holderobj.txtheading.setText("" + item.getSentence());
				}
			} catch (Exception ex) {
				ex.getMessage();
			}

			try {
				// Shows the id between double bars, so id 12 appears as ||12||.
				holderobj.txtstanzano.setText("||" + item.getId() + "||");
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// Labels are drawn in one blue and values in bold in another, e.g. "Words: 8 |
				// Syllables: 14 | Characters: ...", ending with the row's average syllables.
				holderobj.txtcountinfo.setText(Html.fromHtml("<font color=#317AB0>Words:  </font><font color=#31708F><b>" + item.getSwordcount() + "</b></font>" +
						"<font color=#317AB0> | Syllables: </font><font color=#31708F><b>" + item.getSsyllablecount() + "</b></font>" +
						"<font color=#317AB0> | Characters: </font><font color=#31708F><b>" + item.getScharcount() + "</b></font>" +
						"<font color=#317AB0> | With Special Characters: </font><font color=#31708F><b>" + item.getScharspecialcount() + "</b></font>" +
						"<font color=#317AB0> | Avg.Syllables: </font><font color=#31708F><b>" + item.getAvgSyllables() + "</b></font>"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Reinstalled on every getView call, each time replacing the previous listener; this
			// listener drives load-more.
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView absListView, int i) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Paging is tried only once at least 10 rows are loaded, so a short first page
					// never starts a fetch.
					if (arr == null || arr.isEmpty() || arr.size() < 10) return;

					// When the last row is fully visible
					if (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1
							&& listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight()) {
						// go to server to retreive more data
						if (!Working && Utils.haveNetworkConnection(context) && (searchcount <= arr.get(0).getTotalpagescount())) {
							makeJsonArrayRequest(url, "");
						}
					}
				}
			});
			return vi;
		}

		/**
		 * True while a load-more request is outstanding. It is set before sending and cleared in
		 * both listeners, so scroll events during a fetch don't send another request.
		 */
		boolean Working = false;

		/**
		 * Requests the next page. It increments the shared searchcount and appends it to the
		 * prefix, so a prefix ending "page=" with searchcount 1 becomes "...page=2".
		 */
		public void makeJsonArrayRequest(String url, String operation) {
			String loadmoreurl = "";
			try {
				Working = true;
				pb.setVisibility(View.VISIBLE);
				searchcount = searchcount + 1;
				loadmoreurl = url + searchcount;
			} catch (Exception e) {
				e.printStackTrace();
			}

			jsonObjReq = new StringRequest(Request.Method.GET,
					loadmoreurl, new Response.Listener<String>() {

				@Override
				public void onResponse(String response) {
					if (response != null) {
						try {
							CountInfoSetterGetter countInfoSetterGetter = Parse(response.toString());
							// If Parse returns null here, the getter call throws and the exception
							// is caught below. Only a non-empty page replaces the stored result
							// and is appended.
							if (countInfoSetterGetter.getLcountGtCtArrayList() != null && !countInfoSetterGetter.getLcountGtCtArrayList().isEmpty()) {
								CountDetail.this.countInfoSetterGetter = countInfoSetterGetter;
								Working = false;
								ShowMore(countInfoSetterGetter.getLcountGtCtArrayList());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Working is cleared on every response, including empty or unparseable ones,
					// so a later scroll can try again.
					try {
						Working = false;
						pb.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					try {

						// Clearing Working on error lets the next scroll to the bottom send
						// another request.
						Working = false;
						pb.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}) {
			};
			jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
			AppController.getInstance().addToRequestQueue(jsonObjReq);
		}

		/**
		 * Appends a page of rows to the adapter's list and refreshes it on the UI thread. The
		 * paging label is updated from the fields Parse has just set.
		 */
		public void ShowMore(final ArrayList<lcountGtCt> lnodeArrayList) {

			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						pagingcount.setVisibility(View.VISIBLE);
						pagingcount.setText("On page " + currentpage + " of " + totalpage);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						arr.addAll(lnodeArrayList);
						notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		}

		/**
		 * Caches the row's views in the row's tag so recycled rows skip findViewById.
		 */
		public class Holder {
			TextView txtheading, txtstanzano, txtcountinfo;
			WebView sanskritwebview;
		}
	}

	/**
	 * Uses the shared sortmenu but shows only the info action.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.sortmenu, menu);
		menu.findItem(R.id.action_add_setting).setVisible(true);
		menu.findItem(R.id.actopnfont_format).setVisible(false);
		menu.findItem(R.id.actionsettongsorting).setVisible(false);
		return true;
	}

	/**
	 * Home acts as back. The info action opens the dialog only after a successful search;
	 * otherwise a toast reports that no result was found.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			try {
				onBackPressed();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		} else if (itemId == R.id.action_add_setting) {
			try {
				if (countInfoSetterGetter != null) {
					InfoDialog();
				} else {
					Toast.makeText(this, "Result not found.", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		return false;
	}

	/**
	 * Fills a dialog with the stored totals, averages and speech-sound figures. Values the server
	 * didn't send print as whatever the getters return when unset. Errors while filling text are
	 * printed and the dialog still shows; an error while building the dialog is ignored.
	 */
	public void InfoDialog() {
		try {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.countinfo_dialog);
			dialog.setCancelable(true);

			TextView txtTotalSentences = (TextView) dialog.findViewById(R.id.txttotalsentence);
			TextView txtTotalLines = (TextView) dialog.findViewById(R.id.txttotalline);
			TextView txtAvgSyllables = (TextView) dialog.findViewById(R.id.txtavgsyllabus);
			TextView txtAvgCharPerWord = (TextView) dialog.findViewById(R.id.txtavgcharperword);
			TextView txtAvgLinesPerSentence = (TextView) dialog.findViewById(R.id.txtavlinepersentence);
			TextView txtAvgWordsPerLine = (TextView) dialog.findViewById(R.id.txtavgperline);
			TextView txtAvgWordsPerSentence = (TextView) dialog.findViewById(R.id.txtavgwordpersentence);

			TextView txtAvgBilabial = (TextView) dialog.findViewById(R.id.txtavgbilabial);
			TextView txtLabiodenta = (TextView) dialog.findViewById(R.id.txtlabiodenta);
			TextView txtPalatal = (TextView) dialog.findViewById(R.id.avgtxtpalatal);
			TextView txtGlottal = (TextView) dialog.findViewById(R.id.txtavgglottal);
			TextView txtPlosive = (TextView) dialog.findViewById(R.id.txtavgplosive);
			TextView txtNasal = (TextView) dialog.findViewById(R.id.txtavgnasal);
			TextView txtTrill = (TextView) dialog.findViewById(R.id.txtavgtrill);
			TextView txtFricative = (TextView) dialog.findViewById(R.id.txtavgfricative);
			TextView txtApproximant = (TextView) dialog.findViewById(R.id.txtavgapproximate);
			try {
				txtAvgBilabial.setText(Html.fromHtml("<font color=#317AB0>Avg. Bilabial: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getBilabial() + "</b></font>"));

				txtLabiodenta.setText(Html.fromHtml("<font color=#317AB0>TAvg. Labiodenta: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getLabiodenta() + "</b></font>"));

				txtPalatal.setText(Html.fromHtml("<font color=#317AB0>Avg. Palatal: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getPalatal() + "</b></font>"));

				txtGlottal.setText(Html.fromHtml("<font color=#317AB0>Avg. Glottal: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getGlottal() + "</b></font>"));

				txtPlosive.setText(Html.fromHtml("<font color=#317AB0>Avg. Plosive: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getPlosive() + "</b></font>"));

				txtNasal.setText(Html.fromHtml("<font color=#317AB0>Avg. Nasal: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getNasal() + "</b></font>"));

				txtTrill.setText(Html.fromHtml("<font color=#317AB0>Avg. Trill: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getTrill() + "</b></font>"));

				txtFricative.setText(Html.fromHtml("<font color=#317AB0>Avg. Fricative: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getFricative() + "</b></font>"));

				txtApproximant.setText(Html.fromHtml("<font color=#317AB0>Avg. Approximant: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getApproximant() + "</b></font>"));

				txtTotalSentences.setText(Html.fromHtml("<font color=#317AB0>Total sentences: </font><font color=#31708F><b>" + countInfoSetterGetter.getTotalSentences() + "</b></font>"));

				txtTotalLines.setText(Html.fromHtml("<font color=#317AB0>Total lines: </font><font color=#31708F><b>" + countInfoSetterGetter.getTotalLines() + "</b></font>"));

				txtAvgSyllables.setText(Html.fromHtml("<font color=#317AB0>Avg syllables: </font><font color=#31708F><b>" + countInfoSetterGetter.getAvgSyllables() + "</b></font>"));

				// This row is filled from getAvgCharacterPerline.
				txtAvgCharPerWord.setText(Html.fromHtml("<font color=#317AB0>Avg. characters per word: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getAvgCharacterPerline() + "</b></font>"));

				txtAvgWordsPerLine.setText(Html.fromHtml("<font color=#317AB0>Avg. words per line: </font><font color=#31708F>" +
						"<b>" + countInfoSetterGetter.getAvgWordsPerLine() + "</b></font>"));

				txtAvgWordsPerSentence.setText(Html.fromHtml("<font color=#317AB0>Avg. words per sentence: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getAvgWordsPerSentence() + "</b></font>"));

				txtAvgLinesPerSentence.setText(Html.fromHtml("<font color=#317AB0>Avg. lines per sentence: </font><font color=#31708F><b>"
						+ countInfoSetterGetter.getAvgLinesPerSentence() + "</b></font>"));

			} catch (Exception e) {
				e.printStackTrace();
			}
			dialog.show();
		} catch (Exception ex) {

		}
	}

	/**
	 * Runs the default back handling, clears the stored result so the info action reports no
	 * result, and finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		try {
			countInfoSetterGetter = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		CountDetail.this.finish();
	}
}
