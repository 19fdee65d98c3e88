/*
 * Dialog fragment that shows the share targets from ShareDataProvider as icons in a three-column
 * grid. onCreate loads the list once, onCreateView binds shareRv, and onViewCreated attaches the
 * adapter. While showAll is false the grid holds at most six cells, and the sixth is a "more"
 * button that switches to the full list. Taps on app cells hand the ResolveInfo to the listener,
 * and the dialog closes only when the full list is showing.
 */
package net.cyteren.weather.clock.widget.pages.share;

import android.app.Dialog;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.cyteren.weather.clock.widget.R;

public class ShareGridDialog extends DialogFragment {
    @BindView(R.id.shareRv)
    RecyclerView shareRv;

    ShareDataProvider shareDataProvider;
    private GridAdapter adapter;
    List<ResolveInfo> list;

    /**
     * Read by both the click listener and the adapter, so it must change before
     * notifyDataSetChanged.
     */
    boolean showAll = false;

    OnGridItemClickListener onGridItemClickListener;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener is shared by all cells, so the position comes from the tapped item
            // view.
            int p = shareRv.getChildAdapterPosition(v);
            if (showAll) {
                dismiss();
                // The dialog is dismissed before the listener runs; with no listener set, the tap
                // just closes the dialog.
                if (onGridItemClickListener != null)
                    onGridItemClickListener.onGridItemClick(list.get(p));
            } else {
                // The sixth cell is the "more" button in the collapsed grid
                if (p == 5) {
                    showAll = true;
                    adapter.notifyDataSetChanged();
                } else {
                    // In the collapsed grid, cells 0 to 4 report their app but leave the dialog
                    // open.
                    if (onGridItemClickListener != null)
                        onGridItemClickListener.onGridItemClick(list.get(p));
                }
            }
        }
    };

    public void setOnGridItemClickListener(OnGridItemClickListener onGridItemClickListener) {
        this.onGridItemClickListener = onGridItemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareDataProvider = new ShareDataProvider(getContext());
        list = shareDataProvider.getList();
        // With five or fewer targets there is nothing to hide, so the full list shows at once with
        // no "more" cell. Six or more targets start collapsed.
        showAll = list.size() < 6;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.share_grid, container, false);
        // Sets shareRv, which onViewCreated and the click listener both rely on.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GridAdapter();
        shareRv.setAdapter(adapter);
        // Three columns, so the collapsed grid is two rows of three.
        shareRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    public interface OnGridItemClickListener {
        void onGridItemClick(ResolveInfo data);
    }

    private class GridAdapter extends RecyclerView.Adapter<GridHolder> {

        @Override
        public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View share = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.share_item, parent, false);
            share.setOnClickListener(onClickListener);
            return new GridHolder(share);
        }

        @Override
        public void onBindViewHolder(GridHolder holder, final int position) {
            // The item is read even for the "more" cell, which then shows share_more in place of
            // its icon.
            final ResolveInfo item = list.get(position);
            if (showAll) {
                holder.imageView.setImageDrawable(item.loadIcon(getContext()
                        .getPackageManager()));
            } else {
                switch (position) {
                    case 5:
                        holder.imageView.setImageResource(R.mipmap.share_more);
                        break;
                    default:
                        holder.imageView.setImageDrawable(item.loadIcon(getContext().getPackageManager()));
                        break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // When collapsed, the count is min(size, 6): for example, 10 targets give 6 cells.
            if (showAll)
                return list.size();
            if (list.size() < 6)
                return list.size();
            else
                return 6;
        }
    }


    static class GridHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public GridHolder(View itemView) {
            super(itemView);
            // The root of share_item must be an ImageView, since the item view itself is cast.
            this.imageView = (ImageView) itemView;
        }
    }
}
