package easylib.pages;

import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Stand-in for the maker's own library (easylib): base of every activity. rxlifecycle gives
 * bindToLifecycle(); the activity's views are bound (ButterKnife) once its content view is set.
 */
public class BaseActivity extends RxAppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public void report(int stringId) {
        report(getString(stringId));
    }

    public void report(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
