/*
 * Binds the dialog_upgrade_gift layout: a ConstraintLayout root and fifteen required child views
 * of the TextView, ImageView, ProgressBar, TitleView and MyLottieAnimationView classes it imports.
 * inflate builds the tree and hands it to bind, which finds every child by id in field order. bind
 * either returns a binding holding all of them or throws, naming the first id missing. Every field
 * is final and set from a found view, so none is null once the binding exists.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.TitleView;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

/**
 * Binding for dialog_upgrade_gift, written in the form the view-binding compiler generates.
 */
public final class DialogUpgradeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final ProgressBar i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TitleView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final MyLottieAnimationView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final ImageView o;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView v;

  /**
   * Takes views that bind already found, in the same order as its lookups; called directly,
   * nothing here checks that they belong to rootView.
   */
  public DialogUpgradeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView c, @NonNull ImageView d, @NonNull TextView e, @NonNull TextView f, @NonNull ImageView g, @NonNull TextView h, @NonNull ProgressBar i, @NonNull TextView j, @NonNull TitleView k, @NonNull TextView l, @NonNull MyLottieAnimationView m, @NonNull TextView n, @NonNull ImageView o, @NonNull TextView s, @NonNull TextView v) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.s = s;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View that ViewBinding declares to the ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static DialogUpgradeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is added by hand below when attachToParent is
    // true, which throws at addView if parent is null.
    View root = inflater.inflate(R.layout.dialog_upgrade_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id always holds the last id tried, so a break leaves it on the missing view; a full pass
    // returns from inside the block and skips the throw.
    missingId: {
      id = R.id.c;
      // findChildViewById looks only below rootView, and its generic result is cast to the
      // variable's type, so a view with this id but another class fails here.
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      ProgressBar i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      TitleView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      MyLottieAnimationView m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      ImageView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.s;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.v;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a ConstraintLayout.
      return new DialogUpgradeGiftBinding((ConstraintLayout) rootView, c, d, e, f, g, h, i, j, k, l, m, n, o, s, v);
    }
    // getResourceName yields the package:type/entry form, so a missing R.id.m ends the message in
    // id/m.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
