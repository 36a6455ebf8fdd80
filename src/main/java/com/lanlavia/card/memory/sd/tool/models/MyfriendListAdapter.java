/*
 * List adapter that shows each Myfriend as a row with its name and a favourite button. getView
 * inflates a fresh row on every call, binds the name, sets the button background from the active
 * flag and wires the click to manageFavoriButton. That method flips the flag, saves the record
 * through DataManager, shows a toast and asks the list to redraw. The btnFavori and friendNameText
 * fields hold the views of the row built by the latest getView call.
 */
package com.lanlavia.card.memory.sd.tool.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlavia.card.memory.sd.tool.R;

import java.util.List;

public class MyfriendListAdapter extends ArrayAdapter<Myfriend> {

	private final Context context;
	private final List<Myfriend> values;

	private Button btnFavori;
	private TextView friendNameText;

	public MyfriendListAdapter(Context context, List<Myfriend> values) {
		super(context, R.layout.friend_row, values);
		this.context = context;
		this.values = values;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater
				.inflate(R.layout.friend_row, parent, false);

		friendNameText = (TextView) rowView
				.findViewById(R.id.tvFriendName);
		btnFavori = (Button) rowView.findViewById(R.id.btnFriendFavori);

		// values is the same list passed to ArrayAdapter, so position indexes the record this row
		// shows.
		final Myfriend friend = values.get(position);
		friendNameText.setText(friend.firstname + " " + friend.lastname);
		friendNameText.setSingleLine();

		// Set favori button background
		favoriButton(friend.active);

		// The listener captures this row's friend object rather than its position, so a click
		// always toggles that record.
		btnFavori.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				manageFavoriButton(friend);
			}
		});

		return rowView;
	}

	// Manage favori button: add friend in favori list or remove from it
	private void manageFavoriButton(Myfriend friend) {
		// Remove friend
		if (friend.active == true) {
			friend.active = false;
			new DataManager().saveMyFriend(friend);
			Toast.makeText(context, context.getResources().getString(R.string.message_friend_removed), Toast.LENGTH_SHORT).show();
		} else { // Add friend
			friend.active = true;
			new DataManager().saveMyFriend(friend);
			Toast.makeText(context, context.getResources().getString(R.string.message_friend_added), Toast.LENGTH_SHORT).show();
		}
		favoriButton(friend.active);
		// notifyDataSetChanged makes the list call getView again, which redraws each visible
		// button from its friend's active flag.
		notifyDataSetChanged();
	}

	private void favoriButton(boolean inFavoris) {
		if (inFavoris) { // Set favori background
			btnFavori.setBackgroundResource(R.drawable.favori_on);
		} else { // Set default background
			btnFavori.setBackgroundResource(R.drawable.favori_off);
		}
	}
}
