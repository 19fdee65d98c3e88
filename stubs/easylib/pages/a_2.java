package easylib.pages;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Stand-in for the maker's own library (easylib): a RecyclerView holder that inflates its row and
 * binds its views (ButterKnife).
 */
public class a_2 extends RecyclerView.ViewHolder {

    public a_2(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public a_2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
