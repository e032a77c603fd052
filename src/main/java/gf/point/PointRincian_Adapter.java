/*
 * Draws a table-like list in which each row is a horizontal layout refilled at draw time with one
 * TextView per column. The constructor fills parallel arrays of header text, widths and gravities.
 * The ListRowPart mode picks what rows show: 0 gives one bold header row, 1 gives one row per
 * Ob_PointRincian item, and any other mode gives one row of empty cells, tall for mode 2 and bold
 * for mode 3.
 */
package gf.point;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

//============================================================================
public class PointRincian_Adapter extends  ArrayAdapter<Ob_PointRincian>{

	/**
	 * The base adapter gets no list, so count and items come only from listdata through the
	 * overrides below.
	 */
	public PointRincian_Adapter(Context context, int listpart,
			ArrayList<Ob_PointRincian> list) 
	{
		super(context, R.layout.list_row);
		this.context=context;
		this.ListRowPart=listpart;
		this.listdata=list;

		ArrayList<String> xHeader = new ArrayList<String>();
		ArrayList<Object> xWidth  = new ArrayList<Object>();
		ArrayList<Object> xGrav = new ArrayList<Object>();

		xHeader.add(context.getResources().getString(R.string.col_tgl)); xWidth.add("140"); xGrav.add("51");
		xHeader.add(context.getResources().getString(R.string.col_ket)); xWidth.add("200"); xGrav.add("51");
		xHeader.add(context.getResources().getString(R.string.col_db) ); xWidth.add("60"); xGrav.add("49");
		xHeader.add(context.getResources().getString(R.string.col_cr) ); xWidth.add("60"); xGrav.add("49");
		xHeader.add(context.getResources().getString(R.string.col_sisa)); xWidth.add("60"); xGrav.add("49");

		// Passing the empty array makes toArray allocate a right-sized one, five entries here, one
		// per column in the order added.
		ColHeader=xHeader.toArray(ColHeader);
		ColWidth=xWidth.toArray(ColWidth);
		ColGravity=xGrav.toArray(ColGravity);
	}

	private final Context context;
	private ArrayList<Ob_PointRincian> listdata;
	private int    ListRowPart;
	private String[] ColHeader = new String[0] ;
	private String[] ColWidth  = new String[0];
	private String[] ColGravity= new String[0];
	private String[] ColBody   = new String[0];

	/**
	 * A null list yields no rows; outside mode 1 a single row is shown whatever the list size.
	 */
	public int getCount() 
	{   return ((listdata==null) ? 0 : 
				(ListRowPart==1 ? listdata.size() : 1));
	}

	@Override
	public Ob_PointRincian getItem(int position) 
	{   return listdata.get(position);
	}

	// buat listrow
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView==null) 
		{
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_row, parent, false);
			convertView.setBackgroundResource(R.drawable.c_list_onpress);
		}

		LinearLayout LY_listrow = (LinearLayout) convertView.findViewById(R.id.listrow0);
		// Recycled rows still hold the cells of their last use, so they are cleared before new
		// cells are added.
		LY_listrow.removeAllViews();

		// bagian ini melakukan update values untuk konten isi dari listrow
		if (ListRowPart==1) 
		{ Ob_PointRincian listItem = listdata.get(position);
		  ArrayList<Object> xBody = new ArrayList<Object>();
		  xBody.add(listItem.TGL); xBody.add(listItem.KET); xBody.add(listItem.DB);
		  xBody.add(listItem.CR);  xBody.add(listItem.SISA);

		  // The first call allocates a five-entry array; later calls overwrite that same array, so
		  // ColBody holds only the row being drawn.
		  ColBody=xBody.toArray(ColBody);
		}

		int urutankolom=0; //for looping isi kolom
		for (int l=0;l<ColHeader.length;l++)
		{
			TextView tv = new TextView(context);
			tv.setText((ListRowPart==0 ? ColHeader[l] : (ListRowPart==1 ? ColBody[l] : "")));

			// Widths are scaled by dpi_value, e.g. 140 at 1.5 gives 210 pixels; mode 2 uses a
			// fixed 9999 height instead of filling the row.
			tv.setLayoutParams(new LinearLayout.LayoutParams(
					(int) (Integer.parseInt(ColWidth[l]) * GF_GlobalDisplay.dpi_value),
					(ListRowPart==2 ? 9999 : LinearLayout.LayoutParams.MATCH_PARENT)));

			tv.setTextAppearance(context, android.R.style.TextAppearance_Small);

			if (ListRowPart==0 | ListRowPart==3) { tv.setTypeface(null, Typeface.BOLD);}
			tv.setTextColor(context.getResources().getColor(R.color.colisttext_t));
			int t_padding=(int) (5*GF_GlobalDisplay.dpi_value);
			tv.setPadding(t_padding, t_padding, t_padding, t_padding);
			// The gravity strings are parsed on every draw, so each entry must be a valid integer.
			tv.setGravity(Integer.parseInt(ColGravity[l]));
			LY_listrow.addView(tv);
			// Even column indexes get listcol1 and odd ones listcol2, striping the columns.
			tv.setBackgroundColor(context.getResources().getColor( 
					((urutankolom % 2 == 0) ? R.color.listcol1 : R.color.listcol2)
					));

			urutankolom++;
		}

		return convertView;
	}

}
