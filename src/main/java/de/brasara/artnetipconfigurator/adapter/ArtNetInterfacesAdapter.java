package de.brasara.artnetipconfigurator.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.brasara.artnetipconfigurator.MainActivity;
import de.brasara.artnetipconfigurator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows one row per Art-Net interface entry and highlights the row whose position matches the
 * selection stored in MainActivity.
 */
public class ArtNetInterfacesAdapter extends RecyclerView.Adapter<ArtNetInterfacesAdapter.ArtNetInterfacesViewHolder> {

	/**
	 * Held by reference, so the caller's later changes to the list appear after a notify call.
	 */
	private final List<String> internalArtNetInterfacesList;

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public static class ArtNetInterfacesViewHolder extends RecyclerView.ViewHolder {
		public View layout;
		public AppCompatImageView listInterfaceImage;
		public AppCompatTextView listInterfaceLongName;
		public AppCompatTextView listInterfaceIpAddress;
		public AppCompatTextView listInterfaceArtNetParameter;
		public AppCompatTextView listInterfaceMacAddress;
		public AppCompatTextView listInterfaceFirmVersion;
		public AppCompatImageView listInterfaceRdmImage;
		public AppCompatImageView listInterfaceWebImage;
		public AppCompatImageView listInterfaceConfigImage;

		public ArtNetInterfacesViewHolder(View v) {
			super(v);
			layout = v;

			listInterfaceImage = v.findViewById(R.id.ivArtNetInterfaceImage);
			listInterfaceLongName = v.findViewById(R.id.tvArtNetInterfaceLongName);
			listInterfaceIpAddress = v.findViewById(R.id.tvArtNetInterfaceIpAddress);
			listInterfaceArtNetParameter = v.findViewById(R.id.tvArtNetInterfaceArtNetParameter);
			listInterfaceMacAddress = v.findViewById(R.id.tvArtNetInterfaceMacAddress);
			listInterfaceFirmVersion = v.findViewById(R.id.tvArtNetInterfaceFirmVersion);
			listInterfaceRdmImage = v.findViewById(R.id.ivArtNetInterfaceRdmIcon);
			listInterfaceWebImage = v.findViewById(R.id.ivArtNetInterfaceWebIcon);
			listInterfaceConfigImage = v.findViewById(R.id.ivArtNetInterfaceConfigIcon);
		}
	}

	public ArtNetInterfacesAdapter(ArrayList<String> artnetInterfacesList) {
		internalArtNetInterfacesList = artnetInterfacesList;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ArtNetInterfacesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_artnet_interfaces, parent, false);
		return new ArtNetInterfacesViewHolder(v);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(final ArtNetInterfacesViewHolder viewHolderArtNetInterfaces, int position) {
		viewHolderArtNetInterfaces.listInterfaceImage.setImageResource(R.mipmap.ic_artnet_device);
		
		// Entries are split on the literal "|&" (the pipe is escaped for the regex). Indexes 1 to
		// 7 are read below, so each entry needs at least eight fields or this throws.
		String[] stringParts = internalArtNetInterfacesList.get(viewHolderArtNetInterfaces.getBindingAdapterPosition()).split("\\|&");

		viewHolderArtNetInterfaces.listInterfaceLongName.setText(stringParts[1]);
		viewHolderArtNetInterfaces.listInterfaceIpAddress.setText(String.format(Locale.getDefault(),"IP Address: %s", stringParts[2]));

		// Field 3 keeps its single pipes, since only "|&" split the entry; "1|0|0|5" shows as
		// "Port: 1 >> SubNet: 0 >> Net: 0 >> Universe: 5".
		String[] stringSubParts = stringParts[3].split("\\|");
		viewHolderArtNetInterfaces.listInterfaceArtNetParameter.setText(String.format(Locale.getDefault(),"Port: %s >> SubNet: %s >> Net: %s >> Universe: %s", stringSubParts[0], stringSubParts[1], stringSubParts[2], stringSubParts[3]));
		viewHolderArtNetInterfaces.listInterfaceMacAddress.setText(String.format(Locale.getDefault(),"MAC Address: %s", stringParts[4]));
		viewHolderArtNetInterfaces.listInterfaceFirmVersion.setText(String.format(Locale.getDefault(),"Firmware Version: %s", stringParts[5]));

		// Only the exact lowercase "true" counts; any other value shows the without-RDM icon.
		if (stringParts[6].equals("true")) {	// RDM Capable
			viewHolderArtNetInterfaces.listInterfaceRdmImage.setImageResource(R.drawable.with_rdm);
		} else {
			viewHolderArtNetInterfaces.listInterfaceRdmImage.setImageResource(R.drawable.without_rdm);
		}
		
		// Both branches set the web and config icons, so a recycled row never keeps the icons of
		// the node it showed before.
		if (stringParts[7].equals("true")) {	// Active Web Server
			viewHolderArtNetInterfaces.listInterfaceWebImage.setImageResource(R.drawable.ic_action_web);
			viewHolderArtNetInterfaces.listInterfaceConfigImage.setImageResource(R.drawable.ic_action_settings);
		} else {
			viewHolderArtNetInterfaces.listInterfaceWebImage.setImageDrawable(null);
			viewHolderArtNetInterfaces.listInterfaceConfigImage.setImageDrawable(null);
		}

		// Both branches set the text color and the background, so a recycled row never keeps an
		// earlier highlight.
		if (viewHolderArtNetInterfaces.getBindingAdapterPosition() == MainActivity.mMainActivity.selectedPositionArtNetInterfaces) {
			viewHolderArtNetInterfaces.listInterfaceIpAddress.setTextColor(ContextCompat.getColor(viewHolderArtNetInterfaces.listInterfaceIpAddress.getContext(), R.color.green));
			viewHolderArtNetInterfaces.itemView.setBackgroundColor(ContextCompat.getColor(viewHolderArtNetInterfaces.itemView.getContext(), R.color.coralRed));
		} else {
			viewHolderArtNetInterfaces.listInterfaceIpAddress.setTextColor(ContextCompat.getColor(viewHolderArtNetInterfaces.listInterfaceIpAddress.getContext(), R.color.white));
			viewHolderArtNetInterfaces.itemView.setBackgroundColor(Color.TRANSPARENT);
		}

		// 	Set ItemView Click Listener
		viewHolderArtNetInterfaces.itemView.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stored in MainActivity so that each bind can compare its position against
					// it.
					MainActivity.mMainActivity.selectedPositionArtNetInterfaces = viewHolderArtNetInterfaces.getBindingAdapterPosition();	// remember the selected item

					// Arguments go as name, MAC, IP, taken from the fields split at this bind.
					MainActivity.mArtNetServer.dialogArtNetIPConfigurator.callArtNetIPConfiguratorDialog(stringParts[1], stringParts[4], stringParts[2]);
					// A full refresh is needed so the previously selected row also drops its
					// highlight.
					notifyDataSetChanged();	// redraw the item backgrounds for the new selection
				}
			}
		);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return internalArtNetInterfacesList.size();
	}
}
