/*
 * Binds image items into a RecyclerView and passes taps to the hosting Context through one of four
 * callback interfaces, chosen by Const.ItemType. The constructor stores the icon resources and
 * calls init, which picks the row layout from the type. onCreateViewHolder inflates that layout,
 * and onBindViewHolder loads each icon with Glide and wires its click. In Mirror mode the adapter
 * remembers the selected position and redraws, so only that row carries the rounded border.
 */
package com.zalneVex.smarttool.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalneVex.smarttool.Const;
import com.zalneVex.smarttool.R;

import java.util.ArrayList;

public class BackgroundViewAdapter extends RecyclerView.Adapter<BackgroundViewAdapter.MyViewHolder> {
	private Const.ItemType type;
	private LayoutInflater inflater;
	private int[] icons;
	private ArrayList<Bitmap> color_bitmap = new ArrayList<>();
	private int layout;
	/**
	 * Also serves as the click target: the Context must implement the interface that matches the
	 * type, or the cast in onClick throws ClassCastException.
	 */
	private Context listener;
	private boolean isBitmapBased = true;
	/**
	 * Position of the highlighted mirror row; it starts at 0, so the first icon is bordered before
	 * any tap.
	 */
	private int lastPos = 0;
	private ImageView lastClicked;

	public BackgroundViewAdapter(Context mContext, int[] data, Const.ItemType type,
			String[] colors) {
		this.icons = data;
		this.isBitmapBased = false;
		init(mContext, type);
	}

	private void init(Context mContext, Const.ItemType type) {
		inflater = LayoutInflater.from(mContext);
		this.listener = mContext;
		this.type = type;
		switch (this.type) {
		case Wall:
			this.layout = R.layout.wall_item;
			break;
		case List:
			this.layout = R.layout.list_item;
			break;
		case Mirror:
			this.layout = R.layout.wall_item;
			break;
		default:
			break;
		}
	}

	@Override
	public int getItemCount() {
		// The int[] constructor clears isBitmapBased, so an adapter made from icons counts them.
		return isBitmapBased ? color_bitmap.size() : icons.length;
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		if (isBitmapBased)
			holder.iv.setImageBitmap(color_bitmap.get(position));
		else {
			// thumbnail(0.1f) shows a tenth-size preview while the full image loads.
			Glide.with(listener).load(icons[position]).thumbnail(0.1f)
					.into(holder.iv);
			if (position == lastPos)
				holder.iv.setBackgroundResource(R.drawable.rounded_border_edittext);
			else
				holder.iv.setBackgroundColor(Color.TRANSPARENT);
		}
		holder.iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (type) {
				case Wall:
					((OnWallClicked) listener).onWallClicked(position);
					break;
				case List:
					((OnListClicked) listener).onListClicked(position);
					break;
				case Mirror:
					if (lastClicked != null)
						lastClicked.setBackgroundColor(Color.TRANSPARENT);
					holder.iv.setBackgroundResource(R.drawable.rounded_border_edittext);
					lastClicked = holder.iv;
					lastPos = position;
					((OnMirrorClicked) listener).onMirrorClicked(position);
					// Rebinding every row checks each one against the new lastPos, so recycled
					// views that still show an old border get cleared.
					notifyDataSetChanged();
					break;
				case Effects:
					((OnEffectClicked) listener).onEffectClicked(position);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(inflater.inflate(layout, parent, false));
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		private final ImageView iv;

		MyViewHolder(View itemView) {
			super(itemView);
			iv = itemView.findViewById(R.id.iv);
		}
	}

	interface OnWallClicked {
		void onWallClicked(int pos);
	}

	interface OnListClicked {
		void onListClicked(int pos);
	}

	public interface OnEffectClicked {
		void onEffectClicked(int pos);
	}

	public interface OnMirrorClicked {
		void onMirrorClicked(int pos);
	}
}
