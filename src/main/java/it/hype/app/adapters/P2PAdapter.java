/*
 * RecyclerView adapter that lists contacts from a SortedList. Each row shows the name, the first
 * phone number, an avatar and a cancel button that passes the contact and its current position to
 * the listener. Contacts with a hyper image get a circle-cropped Picasso load, and all others get
 * a lettered drawable. The context, cancel icon and pixel size are captured on the first
 * onCreateViewHolder and shared by every row. The position arithmetic allows for an optional
 * header, which the constructor sets to null.
 */
package it.hype.app.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.hype.app.R;
import it.hype.app.util.HypePicassoDownloader;
import it.hype.app.util.IconUtilKt;
import it.hype.app.util.ImageTextDrawableKt;
import it.hype.app.util.ImageUtil;
import it.hype.app.util.SortedList;
import it.hype.app.util.TextDrawable;
import it.hype.core.model.vo.p2p.SuperContact;

public class P2PAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 2;
    private static final int CHILD = 1;
    private final SortedList<SuperContact> items;
    private final View header;
    private final OnItemClickListener listener;
    private Context context;
    private int pxImg = 0;
    private Drawable cancelIcon;
    private Picasso picasso;

    public P2PAdapter(SortedList<SuperContact> data, OnItemClickListener listener) {
        this.items = data;
        this.listener = listener;
        this.header = null;
    }

    public void add(SuperContact contact) {
        items.add(contact);
    }

    @Override
    public int getItemCount() {
        // A header adds one row; for example, 4 contacts give 5 rows.
        return (header != null) ? items.size() + 1 : items.size();
    }

    /**
     * Maps an adapter position to a list index. With a header, row 3 is item 2; without one, the
     * two match.
     */
    public int getRealmItemPosition(int position) {
        return (header != null) ? (position - 1) : position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            int realPos = header == null ? position : position - 1;
            // Applies the same header offset as getRealmItemPosition.
            final SuperContact item = items.get(realPos);

            childViewHolder.title.setText(item.getDisplayName());
            if (item.getPhones() != null && !item.getPhones().isEmpty()) {
                // Only the first phone is shown. A null or empty phone list hides the number view
                // so a recycled row keeps no stale number.
                childViewHolder.number.setText(item.getPhones().get(0));
                childViewHolder.number.setVisibility(View.VISIBLE);
            } else
                childViewHolder.number.setVisibility(View.GONE);
            // The position is read at click time, so it stays right after earlier rows are removed.
            childViewHolder.actionButton.setOnClickListener(v -> listener.onItemClick(item, childViewHolder.getBindingAdapterPosition()));

            // Built on every bind and used either as the Picasso placeholder or as the final
            // avatar.
            TextDrawable letter = ImageTextDrawableKt.getTextDrawable(context, item.getDisplayName(), 32);
            if (item.isHyper() && item.getHyper().getImage() != null) {
                // One Picasso instance is built with the application context the first time it is
                // needed, then reused for all later binds.
                if (picasso == null)
                    picasso = new Picasso.Builder(context.getApplicationContext()).downloader(new HypePicassoDownloader()).build();

                picasso.load(Uri.parse(item.getHyper().getImage()))
                        .transform(new ImageUtil.CircleTransformation())
                        .placeholder(letter)
                        .into(childViewHolder.avatarImage);
            } else {
                // A load still running for the contact this row showed before would land here later
                if (picasso != null)
                    picasso.cancelRequest(childViewHolder.avatarImage);
                childViewHolder.avatarImage.setImageDrawable(letter);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context and the cancel icon must be set before any ChildViewHolder is built, because
        // the holder constructor reads cancelIcon.
        if (context == null) {
            context = parent.getContext();
            cancelIcon = IconUtilKt.getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue);
        }
        if (pxImg == 0)
            pxImg = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen.dim_pic_contact_row), context.getResources().getDisplayMetrics());

        if (viewType == HEADER && header != null)
            return new HeaderViewHolder(header);

        View rowView = LayoutInflater.from(context).inflate(R.layout.row_contact_tel, parent, false);
        return new ChildViewHolder(rowView);
    }

    /**
     * Removes the item at the header-adjusted index, then reports the adapter position so that
     * only the following rows shift.
     */
    public void remove(int position) {
        items.remove(getRealmItemPosition(position));
        notifyItemRemoved(position);
    }

    /**
     * Position 0 reports HEADER even when there is no header. onCreateViewHolder then still builds
     * a child row because header is null, and binding treats it as item 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEADER;
        return CHILD;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SuperContact contact, int position);
    }

    /**
     * Kept non-static so the constructor can read the adapter's cancelIcon.
     */
    private class ChildViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView number;
        ImageView avatarImage;
        ImageView selectedImage;
        ImageButton actionButton;
        View mainRow;


        View rowView;

        public ChildViewHolder(View view) {
            super(view);
            rowView = view;
            mainRow = view.findViewById(R.id.main_row);
            title = (TextView) view.findViewById(R.id.textView);
            number = (TextView) view.findViewById(R.id.number);
            actionButton = (ImageButton) view.findViewById(R.id.action_imageView);
            actionButton.setImageDrawable(cancelIcon);
            avatarImage = (ImageView) view.findViewById(R.id.imageView);
            selectedImage = (ImageView) view.findViewById(R.id.selected_imageView);
            // The selection mark and the hyper flag are hidden in every row this adapter creates.
            selectedImage.setVisibility(View.GONE);

            // Hyper UI
            View hyperFlag = view.findViewById(R.id.hyper_flag);
            hyperFlag.setVisibility(View.GONE);
        }
    }
}
