package app.photoeditor.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.photoframe.bikephotoeditor.SecondActivity;

public final class OverlayAdapter extends RecyclerView.Adapter {
    public OverlayAdapter(Context context, SecondActivity.ChangeImageListener changeImageListener) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
