/*
 * Builds a grid of 8 rows, each a horizontally scrollable TableRow holding 15 empty ImageViews,
 * and adds the rows to the TableLayout from shielfviewlayout.
 */
package in.belvabex;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

   public class SheilfView extends Activity {
      @Override
      public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.shielfviewlayout);

          // get reference to TableLayout
          TableLayout tl = (TableLayout) findViewById(R.id.tblLayout);
   //100 = width
   //70= hight
          for (int i = 0; i < 8; i++) {
              // Each row gets its own HorizontalScrollView, so the rows scroll sideways
              // independently.
              HorizontalScrollView HS = new HorizontalScrollView(this);
              HS.setLayoutParams(new ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

              // Create the table row
              TableRow tr = new TableRow(this);
              tr.setLayoutParams(new ViewGroup.LayoutParams(
                      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

              // The ImageViews have no image set and are added with the row's default layout
              // parameters.
              for (int j = 0; j < 15; j++) {
                  ImageView at = new ImageView(this);
                  ViewGroup.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(100, 70);


                  tr.addView(at,j);
              }
              HS.addView(tr);
              // The index i keeps the rows in creation order.
              tl.addView(HS,i);
          }
      }

  }
