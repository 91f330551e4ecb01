/*
 * Builds each list row from a NameEntry: the name text, the text from field 2 and the decrypted
 * image for that position, with alternate rows tinted. A new row view is inflated on every call.
 */
package com.ixberix.apps.islamic.allah.names;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class NameListAdapter extends ArrayAdapter {
	private NameRepository repository = null;

	public NameListAdapter(Context context, int resource, List names) {
		// The resource passed in is ignored, and getView does not rely on the id handed to
		// ArrayAdapter.
		super(context, R.id.englishname, names);
		repository = NameRepository.getInstance(context);
	}

	@Override
	public final Filter getFilter() {
		return super.getFilter();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.allah_name_list_item, null);
		// Even positions 0, 2, 4 get the tint; odd rows keep the layout's background.
		if (position % 2 == 0) {
			view.setBackgroundColor(Color.parseColor("#547C46"));
		}

		NameEntry entry = (NameEntry) getItem(position);
		String[] values = entry.getValues();
		ImageView image = (ImageView) view.findViewById(R.id.allahimage);
		// The image is chosen by position, one-based: position 0 maps to asset encimage1.png
		// inside loadImage.
		image.setImageBitmap(repository.loadImage("image" + (position + 1)
				+ ".png"));
		((TextView) view.findViewById(R.id.englishname)).setText(values[0]
				.trim());
		// Entries with two or fewer fields leave the meaning text as it is in the layout.
		if (values.length > 2) {
			((TextView) view.findViewById(R.id.meaning)).setText(values[2]
					.trim());
		}
		return view;
	}
}
