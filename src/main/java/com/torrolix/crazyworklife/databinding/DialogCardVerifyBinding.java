/*
 * Binds the dialog_card_verify layout to typed fields. inflate builds the view tree from that
 * layout resource and passes its root to bind. bind finds twelve required child views by id, casts
 * the root to ConstraintLayout and hands all thirteen views to the constructor. Each field is
 * final and set once, so an instance only holds references into the one tree it was built from. A
 * missing child stops bind with a NullPointerException naming that child's resource, so the layout
 * and this class must change together.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;

public final class DialogCardVerifyBinding implements ViewBinding {
  /**
   * The same view object that bind received, typed as ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility to the views it
   * references in the layout, so changing it can show or hide several of the views below at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  public DialogCardVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull Group group, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull ImageView imageThree) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.group = group;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout; the cast in bind guarantees that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. With no parent, LayoutInflater does not apply
   * the layout root's layout_ attributes, so a caller that needs them should use the
   * three-argument form with a parent.
   */
  @NonNull
  public static DialogCardVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build matching LayoutParams. Inflating
   * unattached makes inflate return the layout root rather than the parent, which is the view bind
   * expects. Attaching is then done by hand. attachToParent true requires a non-null parent, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static DialogCardVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_card_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a dialog_card_verify tree, or a view laid out the same way. It
   * must also be a ConstraintLayout, or the cast at the end throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static DialogCardVerifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first one that is missing.
    int id;
    // id always holds the id tried last, so after a break it names the missing view. The lookup
    // order decides which view is reported when several are absent: with both text_primary and
    // text_secondary gone, the message names text_primary.
    missingId: {
      id = R.id.dialog_card_verify_text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_third;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_image_one;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_image_two;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.dialog_card_verify_image_three;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the local textThird fills the textThree
      // field.
      return new DialogCardVerifyBinding((ConstraintLayout) rootView, textPrimary, textSecondary,
          group, textThird, textFour, textFive, textSix, textSeven, textEight, imageOne, imageTwo,
          imageThree);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
