package app.photoeditor.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.photoframe.bikephotoeditor.R;
import com.ixritro.photoframe.bikephotoeditor.SecondActivity;

/**
 * A list of drawables: the overlays, or the bikes or backgrounds it is given. A tap reports the
 * chosen drawable id to changeListener.
 */
public final class OverlayAdapter extends RecyclerView.Adapter {
    public final SecondActivity.ChangeImageListener changeListener;
    public final int[] imageIds;

    public final class OverlayViewHolder extends RecyclerView.ViewHolder {
        public OverlayViewHolder(View itemView) {
            super(itemView);
        }
    }

    public OverlayAdapter(Context context, SecondActivity.ChangeImageListener changeImageListener) {
        this(changeImageListener, new int[]{R.drawable.overlay1, R.drawable.overlay2});
    }

    public OverlayAdapter(SecondActivity.ChangeImageListener changeImageListener, int[] ids) {
        this.changeListener = changeImageListener;
        this.imageIds = ids;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.overlay_item, parent, false);
        return new OverlayViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int imageId = this.imageIds[position];
        try {
            // The item is the ImageView itself. It keeps the drawable's aspect ratio within the
            // space the list gives it.
            ((ImageView) holder.itemView).setImageResource(imageId);
            // Set again on every bind, so a recycled holder reports its current drawable.
            holder.itemView.setOnClickListener(v -> changeListener.changeImage(imageId));
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"OverlayAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    @Override
    public int getItemCount() {
        return this.imageIds.length;
    }
}
