/*
 * Base for screens that take server answers from DataManager. A fragment registers on resume and
 * unregisters on pause, so answers reach it only while it is in front. onMessage sends successes
 * to onMessageOk and errors to onMessageError. The class also holds the shared alert and progress
 * dialogs and helpers for lists, the keyboard and field checks.
 */
package com.daltatro.etnamobile.android.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatro.etnamobile.android.R;
import com.daltatro.etnamobile.android.adapters.BaseViewHolderAdapter;
import com.daltatro.etnamobile.android.entities.enums.ResponseType;
import com.daltatro.etnamobile.android.entities.responses.Response;
import com.daltatro.etnamobile.android.managers.AlertBuilder;
import com.daltatro.etnamobile.android.managers.DataManager;
import com.daltatro.etnamobile.android.messaging.messages.rest.RestMessage;
import com.daltatro.etnamobile.android.textwatchers.SingleFieldValidator;

import java.util.List;

/**
 * A screen that gets the server's answers of the given types while it is resumed.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The types this screen wants, fixed by the subclass's constructor and read through
     * getResponseTypes.
     */
    private final List<ResponseType> responseTypes;
    protected AlertDialog alertDialog;
    /** Never null once attached. */
    protected ProgressDialog progressDialog;

    protected BaseFragment(List<ResponseType> responseTypes) {
        this.responseTypes = responseTypes;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because it needs the context. onMessage and hideAlert rely on it being set.
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        DataManager.getInstance().register(this);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause keeps answers from reaching a screen that is leaving
        // the front.
        DataManager.getInstance().unregister(this);
        super.onPause();
    }

    public List<ResponseType> getResponseTypes() {
        return responseTypes;
    }

    /** An answer of one of the types; an error ends any progress shown. */
    public void onMessage(Response response) {
        if (response.getError() == null) {
            onMessageOk(response);
        } else {
            // An error ends any progress being shown. On success the subclass decides when to
            // close it.
            progressDialog.dismiss();
            onMessageError(response);
        }
    }

    protected abstract void onMessageOk(Response response);

    /** Shows the server's error; true when it was shown. */
    protected boolean onMessageError(Response response) {
        // Closes any earlier alert first, so only one shows at a time.
        hideAlert();
        alertDialog = AlertBuilder.createSimpleAlert(getActivity(),
                getString(R.string.errorTitle, getString(R.string.applicationNameMobile)), response.getError());
        alertDialog.show();
        return true;
    }

    /** A screen without actions shows none. */
    public void initMenu(Toolbar toolbar) {
        toolbar.getMenu().clear();
    }

    protected void initRecyclerView(int id, RecyclerView.Adapter<?> adapter) {
        // getView is non-null only between onCreateView and onDestroyView, so call this once the
        // view exists.
        RecyclerView recyclerView = getView().findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    protected <T> void updateAdapter(BaseViewHolderAdapter<?, T> adapter, List<T> list) {
        adapter.setItems(list);
    }

    /** Hides the alert and the progress. */
    protected void hideAlert() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // progressDialog is set in onAttach, so this throws if called before attach.
        progressDialog.dismiss();
    }

    protected void sendMessage(RestMessage message) {
        DataManager.getInstance().sendMessage(message);
    }

    protected void hideKeyboard(View view) {
        getInputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showKeyboardDelayed(final View view) {
        // Runs 200 ms later on the view's thread, then focuses the view and asks for the keyboard
        // with SHOW_IMPLICIT.
        view.postDelayed(() -> {
            view.requestFocus();
            getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    /** Runs the field's validator, kept as its tag. */
    protected boolean isWithError(EditText editText) {
        // Each EditText checked this way must carry a SingleFieldValidator as its tag. Another tag
        // throws ClassCastException, and no tag throws NullPointerException.
        return ((SingleFieldValidator) editText.getTag()).isWithError(editText);
    }

    private static InputMethodManager getInputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
