/*
 * Shows one blog series as a list of post cards and loads further pages as the user scrolls.
 * onCreate reads the post and series slugs from the intent and requests page 1 through the Volley
 * queue. ParseJson turns the JSON into S_CulturalGtSt items, and ShowView hands them to
 * PostAdapter on the UI thread after a short delay. PostAdapter draws each card, opens the post
 * detail on tap, and fetches the next page with its own request method when the list reaches its
 * bottom, appending to the same list. Both request paths share the paging fields searchcount,
 * UrlApi, currentpage and totalpage.
 */
package in.belvabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loadimage.ImageLoaderFullScreen;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.S_CulturalGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class SeriesPost extends AppCompatActivity {

	ListView serieslist;
	StringRequest jsonObjReq;
	String basicurl = Constant.BELVABEX_CULTURAL_Detail;
	TextView txttitle, txtseriestitle;
	ProgressBar pb;
	String SeriesSlug, Seriestitle, postSlug, serieslistof;
	/**
	 * Last page number requested; starts at 1 because onCreate loads page 1, and PostAdapter
	 * increments it before each further page.
	 */
	int searchcount =1;
	TextView pagingcount;
	/**
	 * Base URL ending in "?page=", kept so PostAdapter can append later page numbers to it.
	 */
	String UrlApi = "";
	/**
	 * Filled by ParseJson from the "Paging" object and shown as "On page X of Y" by ShowView and
	 * ShowMore.
	 */
	String currentpage, totalpage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seriespostlayout);

		serieslist = (ListView) findViewById(R.id.serieslist);

		txttitle = (TextView) findViewById(R.id.txttitle);
		txtseriestitle = (TextView) findViewById(R.id.txtseriestitle);
		pb = (ProgressBar) findViewById(R.id.progressBar5);
		pagingcount = (TextView) findViewById(R.id.textView11);
		pagingcount.setVisibility(View.INVISIBLE);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Without extras, or without "postslug", nothing is loaded; a null bundle throws inside
		// the try and only prints the stack trace.
		Bundle notificationDataBundle = getIntent().getExtras();
		try {
			if (notificationDataBundle.getString("postslug") != null) {
				postSlug = notificationDataBundle.getString("postslug");
				SeriesSlug = notificationDataBundle.getString("seriesslug");
				Seriestitle = notificationDataBundle.getString("seriestitle");
				serieslistof = notificationDataBundle.getString("serieslistof");
				this.setActionBarTitle(this,"Series", getSupportActionBar());
				txtseriestitle.setText("Series list of:- " + serieslistof);
				txttitle.setText(Seriestitle + "");
				if (Utils.haveNetworkConnection(this)) {
					// The URL ends in "?page=" so the request methods can append the page number.
					makeJsonArrayRequest(Constant.domain + "blogs/" + postSlug + "/series/" + SeriesSlug + "?page=", "");
				} else {
					Toast.makeText(this, MainActivity.activity.getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the first page only: it stores url in UrlApi for paging, then requests url + "1",
	 * whatever searchcount holds. Detail is passed to ParseJson, which prepends it to each item's
	 * url.
	 */
	public void makeJsonArrayRequest(String url, final String Detail) {
		try {
			UrlApi = url;
			pb.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}

		jsonObjReq = new StringRequest(url + "1", new Response.Listener<String>() {
			public void onResponse(String response) {
				// The progress bar is hidden after every response, including an empty or
				// unparsable one, which leaves the list unchanged.
				if (response != null) {
					try {
                        ArrayList<S_CulturalGtSt> list = ParseJson(response.toString(), Detail);
						if (list != null && !list.isEmpty()) {
							ShowView(list);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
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
			}
		}) {};
		int socketTimeout = 30000;
		// 30 second timeout with zero retries, so a slow or failed request ends in onErrorResponse
		// once and only hides the progress bar.
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		jsonObjReq.setRetryPolicy(policy);
		AppController.getInstance().addToRequestQueue(jsonObjReq);
	}

	/**
	 * Waits 500 ms on a background thread, then on the UI thread updates the page label and
	 * replaces the list adapter with a new PostAdapter over this list. The label is hidden when
	 * currentpage is null, empty or the string "null".
	 */
	public void ShowView(final List<S_CulturalGtSt> list) {
		final Thread background = new Thread() {
			public void run() {
				try {
					sleep(500);
					MainActivity.activity.runOnUiThread(new Runnable() {
						public void run() {
							try {
								if (list != null && !list.isEmpty()) {
									try {
										if (currentpage != null && !currentpage.equals("") && !currentpage.equals("null")) {
											pagingcount.setVisibility(View.VISIBLE);
											pagingcount.setText("On page " + currentpage + " of " + totalpage);
										} else {
											pagingcount.setVisibility(View.INVISIBLE);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}

									PostAdapter adapter = new PostAdapter(MainActivity.activity, list, serieslist);
									serieslist.setAdapter(adapter);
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
		background.start();
	}

	/**
	 * Returns one item per entry of "bcontent", or null if the JSON lacks "Paging" or "bcontent"
	 * or fails to parse. Optional keys that are missing or null leave the item's field unset.
	 */
	public ArrayList<S_CulturalGtSt> ParseJson(String response, String url) {
		ArrayList<S_CulturalGtSt> list = null;
		try {
			JSONObject addressObject = new JSONObject(response);
			JSONObject paging = addressObject.getJSONObject("Paging");
			JSONArray posts = addressObject.getJSONArray("bcontent");
			list = new ArrayList<S_CulturalGtSt>();
			for (int k = 0; k < posts.length(); k++) {
				JSONObject post = posts.getJSONObject(k);
				S_CulturalGtSt item = new S_CulturalGtSt();

				// The paging fields are reread for each entry, so with an empty "bcontent"
				// currentpage and totalpage keep their previous values.
				if (paging.has("CurrentPage") && !paging.isNull("CurrentPage")) {
					currentpage = paging.getInt("CurrentPage")+"";
				}

				if (paging.has("TotalPagesCount") && !paging.isNull("TotalPagesCount")) {
					int totalpagescount = paging.getInt("TotalPagesCount");
					totalpage = totalpagescount+"";
					// Every item carries the total page count; PostAdapter reads it from the first
					// item to decide whether more pages can be requested.
					item.setTotalpagescount(paging.getInt("TotalPagesCount"));
				}

				if (post.has("id") && !post.isNull("id")) {
					item.setId(post.getInt("id"));
				}
				if (post.has("published_at") && !post.isNull("published_at")) {
					item.setPublished(post.getString("published_at"));
				}
				if (post.has("title") && !post.isNull("title")) {
					item.setTitle(post.getString("title"));
				}
				if (post.has("url") && !post.isNull("url")) {
					// The url argument is a prefix; both callers pass "", so the item url stays
					// relative and the click handler adds the domain and blog path.
					item.setUrl(url + post.getString("url"));
				}
				if (post.has("author") && !post.isNull("author")) {
					item.setAuthor(post.getString("author"));
				}
				if (post.has("excerpt_content") && !post.isNull("excerpt_content")) {
					item.setExcerpt_content(post.getString("excerpt_content"));
				}
				if (post.has("series_title") && !post.isNull("series_title")) {
					item.setSeries_title(post.getString("series_title"));
				}
				if (post.has("number") && !post.isNull("number")) {
					item.setNumber(post.getInt("number"));
				}
				if (post.has("seriesSlug") && !post.isNull("seriesSlug")) {
					item.setSeriesSlug(post.getString("seriesSlug"));
				}
				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}

	/**
	 * Sets the action bar title as white HTML text. When the verdana_regular typeface loads, the
	 * title goes through a SpannableString first, but string concatenation keeps only its plain
	 * text.
	 */
	public void setActionBarTitle(Context context, String title, ActionBar actionBar){
		try {
			if(Typefaces.get(context, "verdana_regular") != null) {
				SpannableString s = new SpannableString(title);

				s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset( getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
			}else{
				actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		// The shared main menu is inflated and every item below is hidden, so the action bar shows
		// only the up arrow enabled in onCreate.
		MenuItem go = menu.findItem(R.id.action_search);
		MenuItem add_loc = menu.findItem(R.id.action_add_location);
		MenuItem setting = menu.findItem(R.id.action_add_setting);
		MenuItem anylasis = menu.findItem(R.id.action_add_anylasis);
		MenuItem go_filter = menu.findItem(R.id.action_filter);
		MenuItem refresh = menu.findItem(R.id.action_add_refresh);
		MenuItem mute = menu.findItem(R.id.action_sound_mute);
		MenuItem unmute = menu.findItem(R.id.action_sound_unmute);
		MenuItem actionnotification = menu.findItem(R.id.actionnotification);
		MenuItem actionshare = menu.findItem(R.id.menu_share);
		MenuItem actiondiscuss = menu.findItem(R.id.actopndiscuss);


		go.setVisible(false);
		add_loc.setVisible(false);
		setting.setVisible(false);
		anylasis.setVisible(false);
		go_filter.setVisible(false);
		refresh.setVisible(false);
		mute.setVisible(false);
		unmute.setVisible(false);
		actionnotification.setVisible(false);
		actionshare.setVisible(false);
		actiondiscuss.setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The up arrow behaves like the back key.
			case android.R.id.home:
				try {
					onBackPressed();
				}catch (Exception e){
					e.printStackTrace();
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public void onBackPressed() {
		// finish is called after the default back handling, so the activity always closes.
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


	/**
	 * Adapter over the list from ParseJson; ShowMore appends later pages to the same list object
	 * that was passed in.
	 */
	public class PostAdapter extends BaseAdapter {
		private List<S_CulturalGtSt> arr;
		Context context;
		Holder holderobj;
		private int lastPosition = -1;
		ImageLoaderFullScreen imageLoaderFullScreen;
		ListView listView;
		/**
		 * True while a next-page request is in flight, so repeated scroll callbacks at the bottom
		 * start only one request.
		 */
		boolean Working = false;

		public PostAdapter(Context ctx, List<S_CulturalGtSt> arraylist, ListView listView) {
			arr = arraylist;
			context = ctx;
			imageLoaderFullScreen = new ImageLoaderFullScreen(MainActivity.activity);
			this.listView = listView;
		}

		public int getCount() {
			return arr.size();
		}

		public Object getItem(int position) {
			return arr.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new Holder is created on each call but replaced by the tagged one when a recycled
			// row is reused.
			holderobj = new Holder();
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			S_CulturalGtSt post = arr.get(position);

			if (convertView == null) {
				convertView = (RelativeLayout) mInflater.inflate(R.layout.s_post_row, parent, false);

				holderobj.txttitle = (TextView) convertView.findViewById(R.id.txtpostheading);
				holderobj.txtpublished = (TextView) convertView.findViewById(R.id.txtpostuser);
				holderobj.postcard = (CardView) convertView.findViewById(R.id.card_books);
				holderobj.postimage = (ImageView)convertView.findViewById(R.id.postimage);
				holderobj.txtseriestitle = (TextView)convertView.findViewById(R.id.txtseriestitle);
				holderobj.txttext = (TextView)convertView.findViewById(R.id.txtdescpost);

				try {
					if(Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
						holderobj.txttitle.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
						holderobj.txttext.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				convertView.setTag(holderobj);
			} else {
				holderobj = (Holder) convertView.getTag();
			}

			holderobj.txtseriestitle.setText("" + post.getSeries_title());
			holderobj.txttitle.setText("" + post.getTitle());
			// The publish date goes through up to three parsers, so an unparsable date prints as
			// "null".
			holderobj.txtpublished.setText("By " + post.getAuthor() + " on " + StringtodateNew(post.getPublished()));

			try{
				// Image choice: an img src is loaded directly; a src from a non-img tag is tagged
				// "IRTIVAS#" and treated as a YouTube link; otherwise the first image URL in the
				// text is used; with none, the image is hidden and the excerpt is shown as HTML
				// text.
				String imagepath = GetImage(post.getExcerpt_content());
				if (imagepath != null && !imagepath.equals("")) {
					if (imagepath.contains("IRTIVAS")) {
						try {
							// parts[1] is the src after the marker, cut at any further '#' in it.
							String[] parts = imagepath.split("#");
							String videoid = parts[1];
							String youtubeid = extractYTId(videoid);
							holderobj.txttext.setText("");
							holderobj.postimage.setVisibility(View.VISIBLE);
							String img_url = "http://img.youtube.com/vi/" + youtubeid + "/0.jpg";
							Picasso.with(MainActivity.activity).load(img_url).placeholder(R.drawable.video).resize(800, 800).into(holderobj.postimage);
						}catch (Exception e){
							e.printStackTrace();
						}
					} else {
						holderobj.txttext.setText("");
						holderobj.postimage.setVisibility(View.VISIBLE);
						Picasso.with(MainActivity.activity).load(imagepath).placeholder(R.drawable.image).resize(800, 800).into(holderobj.postimage);
					}
				} else {
					ArrayList<String> result = pullLinks(post.getExcerpt_content());
					if (result != null && !result.isEmpty()) {
						holderobj.txttext.setText("");
						holderobj.postimage.setVisibility(View.VISIBLE);
						Picasso.with(MainActivity.activity).load(result.get(0).toString()).placeholder(R.drawable.image).resize(800, 800).into(holderobj.postimage);
					} else {
						holderobj.postimage.setVisibility(View.GONE);
						holderobj.txttext.setText(Html.fromHtml(post.getExcerpt_content()));
					}
				}
			}catch (Exception e){
				e.printStackTrace();
			}


			// Tapping a card opens PostDetailDisableFucntions with the full post URL, built from
			// the domain, the blog slug and the item's relative url, plus the title and id.
			holderobj.postcard.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					S_CulturalGtSt add = arr.get(position);

					Intent a = new Intent(MainActivity.activity, PostDetailDisableFucntions.class);
					a.putExtra("BASICURL", basicurl);
					a.putExtra("STRING", Constant.domain + "blogs/" + postSlug + "/" + add.getUrl());
					a.putExtra("FILENAME", add.getTitle());
					a.putExtra("offlineid", "" + add.getId());
					startActivity(a);
				}
			});

			// Only one scroll listener is kept per ListView, so setting it on every getView call
			// replaces the previous one.
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Paging is tried only with at least 10 items, when the last item is both the
					// last visible position and fully inside the list's height.
					if (arr != null && !arr.isEmpty() && arr.size() >= 10) {
						if (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1 && listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight()){
							if (!Working) {
								if (Utils.haveNetworkConnection(context)) {
									// Compares the page counter with the TotalPagesCount stored on
									// the first item. This call goes to PostAdapter's own
									// makeJsonArrayRequest, which shadows the activity's method.
									if(searchcount <=arr.get(0).getTotalpagescount()){
										makeJsonArrayRequest(UrlApi,"");
									}
								}
							}
						}
					}
				}
			});

			return convertView;
		}
		public class Holder {
			TextView txttitle, txttext, txtpublished, txtseriestitle;
			CardView postcard;
			ImageView postimage;
		}

		/**
		 * Returns the src of the first img tag, matched case-insensitively, or, failing that, the
		 * first src="..." of any tag prefixed with "IRTIVAS#"; null when neither is found.
		 */
		private String GetImage(String text) {
			Pattern regex1 = Pattern.compile("<[iI][mM][gG][^>]+[sS][rR][cC]\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
			Matcher matcher1 = regex1.matcher(text);
			if (matcher1.find()) {
				return matcher1.group(1);
			}else{
				Pattern regex2 = Pattern.compile("src=\"([^\"]+)\"");
				Matcher matcher2 = regex2.matcher(text);
				if(matcher2.find()){
					return "IRTIVAS#"+matcher2.group(1);
				}
			}
			return null;
		}

		/**
		 * Greedy ".*" makes one match run from the first "http" to the last png, jpg or gif on the
		 * same line.
		 */
		private ArrayList pullLinks(String text) {
			ArrayList links = new ArrayList();

			String regex = "((https?://.*.(?:png|jpg|gif)))";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(text);
			while (m.find()) {
				links.add(m.group());
			}
			return links;
		}

		/**
		 * Returns the text after "youtu.be/", "v/", "u/x/", "embed/" or a "watch...v=" form, up to
		 * '#', '&' or '?'; null if the URL does not match.
		 */
		public String extractYTId(String ytUrl) {
			String vId = null;
			Pattern pattern = Pattern.compile("^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch?v=)([^#&?]*).*$", Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(ytUrl);
			if (matcher.matches()) {
				vId = matcher.group(1);
			}
			return vId;
		}

		/**
		 * Parses an ISO time without milliseconds as UTC and formats it in the device time zone,
		 * such as "Monday, 3 March, ..., 14:05 PM"; on failure it falls back to StrToDate.
		 */
		private String StringtodateNew(String dateString) {

			String postDate = null;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

				Date postTime = sdf.parse(dateString);
				SimpleDateFormat sfd = new SimpleDateFormat("EEEE, d MMMM, yyyy, HH:mm a");
				sfd.setTimeZone(TimeZone.getDefault());

				postDate = sfd.format(postTime);
			} catch ( Exception e) {
				postDate = StrToDate(dateString);
			}
			return postDate;

		}

		/**
		 * Same as StringtodateNew but expects milliseconds and uses a short month name; on failure
		 * it falls back to StringToDate.
		 */
		private String StrToDate(String dateString) {

			String postDate = null;
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
				sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

				Date postTime = sdf.parse(dateString);
				SimpleDateFormat sfd = new SimpleDateFormat("EEEE, MMM d, yyyy, HH:mm a");
				sfd.setTimeZone(TimeZone.getDefault());

				postDate = sfd.format(postTime);
			} catch ( Exception e) {
				postDate = StringToDate(dateString);
			}
			return postDate;

		}

		/**
		 * Keeps only the part before "T" and reformats it as dd-MMM-yyyy in English. If that part
		 * doesn't parse, date stays null, format throws, and null is returned.
		 */
		public String StringToDate(String date1) {
			try {
				String[] aa = date1.split("T");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

				Date date = null;
				try {
					date = sdf.parse(aa[0]);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				sdf.applyPattern("dd-MMM-yyyy");
				String newdatenew = sdf.format(date);
				return newdatenew;

			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		/**
		 * Requests the next page: increments searchcount first, so with the counter at 1 after
		 * onCreate the first scroll fetches url + "2".
		 */
		public void makeJsonArrayRequest(String url, final String Param) {
			String tempurl;
			try {
				Working = true;
				pb.setVisibility(View.VISIBLE);
				searchcount++;
				tempurl = url + searchcount;
			} catch (Exception e) {
				e.printStackTrace();
				tempurl = "";
			}
			jsonObjReq = new StringRequest(tempurl, new Response.Listener<String>() {
				public void onResponse(String response) {
					if (response != null) {
						try {
							ArrayList<S_CulturalGtSt> list = ParseJson(response.toString(), "");
							if (list != null && !list.isEmpty()) {
								// Working is cleared on every outcome, success, empty page or
								// error, so the next scroll can request again.
								Working = false;
								ShowMore(list);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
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
						Working = false;
						pb.setVisibility(View.GONE);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}) {
			};
			int socketTimeout = 30000;
			RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
			jsonObjReq.setRetryPolicy(policy);
			AppController.getInstance().addToRequestQueue(jsonObjReq);
		}

		/**
		 * On the UI thread, updates the page label and appends the new items to the adapter's
		 * list, then tells the ListView that the list changed.
		 */
		public void ShowMore(final ArrayList<S_CulturalGtSt> nearby) {
			((Activity) context).runOnUiThread(new Runnable() {
				public void run() {
					try {
						pagingcount.setVisibility(View.VISIBLE);
						pagingcount.setText("On page " + currentpage + " of " + totalpage);
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						arr.addAll(nearby);
						notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
}
