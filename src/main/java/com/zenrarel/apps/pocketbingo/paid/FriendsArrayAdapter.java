package com.zenrarel.apps.pocketbingo.paid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The friends list of ShareToFacebookFriends: one facebook_rowlayout row per friend, showing the
 * friend's name.
 */
public class FriendsArrayAdapter extends ArrayAdapter<Friend> {

	public FriendsArrayAdapter(Activity activity, List<Friend> friends) {
		super(activity, R.layout.facebook_rowlayout, friends);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getName());
		return row;
	}
}
