/*
 * Gives typed access to the file-save dialog's views: a LinearLayout root holding a title, a name
 * field, and cancel and save TextViews. Both inflate overloads end in bind, which looks up every
 * child by ID and throws if one is absent, so each public field is non-null once an instance
 * exists.
 */
package com.evdador.metronomer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.metronomer.R;

public final class DialogFileSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final EditText dialogName;

  @NonNull
  public final TextView dialogSave;

  @NonNull
  public final TextView dialogTitle;

  private DialogFileSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull EditText dialogName, @NonNull TextView dialogSave, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogName = dialogName;
    this.dialogSave = dialogSave;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root instead of the parent, which
    // is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_file_save, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileSaveBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      EditText dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialog_save;
      TextView dialogSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSave == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new DialogFileSaveBinding((LinearLayout) rootView, dialogCancel, dialogName,
          dialogSave, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
