/*
 * Wraps the views of the activity_exchange layout in one object of final fields, so callers can
 * reach each view without doing their own id lookups. inflate expands the layout without letting
 * the inflater attach it. It then adds the root to the parent itself when asked and hands the root
 * to bind. bind looks up 36 required children in a fixed order and stops at the first absent one,
 * reporting it by resource name. If all are found, it passes them, with the root cast to
 * ConstraintLayout, to the constructor, and the result stays tied to that one view tree.
 */
package com.torrolix.crazyworklife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrolix.crazyworklife.R;
import com.torrolix.crazyworklife.widget.lottieAnimationView.MyLottieAnimationView;

/**
 * Every field is final and set once from bind's lookups, so a binding holds nothing but view
 * references and needs no call order beyond obtaining it from inflate or bind.
 */
public final class ActivityExchangeBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, which bind casts to ConstraintLayout; it is never one
   * of the looked-up children, because the child lookups skip the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageFilterView imageFilterLeft;

  @NonNull
  public final ImageFilterView imageFilterRight;

  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final MyLottieAnimationView lottieFirst;

  @NonNull
  public final AppCompatTextView textViewFirst;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final AppCompatTextView textViewSecond;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final MyLottieAnimationView lottieSecond;

  @NonNull
  public final ImageView imageViewThird;

  @NonNull
  public final TextView textViewThird;

  @NonNull
  public final ImageView imageViewFourth;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final ImageFilterView imageFilterThird;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ImageView imageViewFifth;

  @NonNull
  public final ImageFilterView imageFilterFourth;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final TextView textViewFifth;

  @NonNull
  public final TextView textViewSixth;

  @NonNull
  public final ImageView imageViewSixth;

  @NonNull
  public final TextView textViewSeventh;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ImageFilterView imageFilterFifth;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final ImageFilterView imageFilterSixth;

  @NonNull
  public final ImageView imageViewSeventh;

  @NonNull
  public final AppCompatTextView textViewEighth;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageViewEighth;

  @NonNull
  public final ImageView imageViewNinth;

  @NonNull
  public final TextView textViewNinth;

  @NonNull
  public final ImageView imageViewTenth;

  @NonNull
  public final ImageView imageViewEleventh;

  @NonNull
  public final TextView textViewTenth;

  @NonNull
  public final TextView textViewEleventh;

  public ActivityExchangeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageFilterView imageFilterLeft, @NonNull ImageFilterView imageFilterRight,
      @NonNull ImageView imageViewFirst, @NonNull MyLottieAnimationView lottieFirst,
      @NonNull AppCompatTextView textViewFirst, @NonNull FrameLayout frameFirst,
      @NonNull AppCompatTextView textViewSecond, @NonNull ImageView imageViewSecond,
      @NonNull MyLottieAnimationView lottieSecond, @NonNull ImageView imageViewThird,
      @NonNull TextView textViewThird, @NonNull ImageView imageViewFourth,
      @NonNull TextView textViewFourth, @NonNull ImageFilterView imageFilterThird,
      @NonNull FrameLayout frameSecond, @NonNull ImageView imageViewFifth,
      @NonNull ImageFilterView imageFilterFourth, @NonNull FrameLayout frameThird,
      @NonNull TextView textViewFifth, @NonNull TextView textViewSixth,
      @NonNull ImageView imageViewSixth, @NonNull TextView textViewSeventh,
      @NonNull ConstraintLayout constraintFirst, @NonNull ImageFilterView imageFilterFifth,
      @NonNull ConstraintLayout constraintSecond, @NonNull ImageFilterView imageFilterSixth,
      @NonNull ImageView imageViewSeventh, @NonNull AppCompatTextView textViewEighth,
      @NonNull LinearLayout linearLayout, @NonNull ImageView imageViewEighth,
      @NonNull ImageView imageViewNinth, @NonNull TextView textViewNinth,
      @NonNull ImageView imageViewTenth, @NonNull ImageView imageViewEleventh,
      @NonNull TextView textViewTenth, @NonNull TextView textViewEleventh) {
    this.rootLayout = rootLayout;
    this.imageFilterLeft = imageFilterLeft;
    this.imageFilterRight = imageFilterRight;
    this.imageViewFirst = imageViewFirst;
    this.lottieFirst = lottieFirst;
    this.textViewFirst = textViewFirst;
    this.frameFirst = frameFirst;
    this.textViewSecond = textViewSecond;
    this.imageViewSecond = imageViewSecond;
    this.lottieSecond = lottieSecond;
    this.imageViewThird = imageViewThird;
    this.textViewThird = textViewThird;
    this.imageViewFourth = imageViewFourth;
    this.textViewFourth = textViewFourth;
    this.imageFilterThird = imageFilterThird;
    this.frameSecond = frameSecond;
    this.imageViewFifth = imageViewFifth;
    this.imageFilterFourth = imageFilterFourth;
    this.frameThird = frameThird;
    this.textViewFifth = textViewFifth;
    this.textViewSixth = textViewSixth;
    this.imageViewSixth = imageViewSixth;
    this.textViewSeventh = textViewSeventh;
    this.constraintFirst = constraintFirst;
    this.imageFilterFifth = imageFilterFifth;
    this.constraintSecond = constraintSecond;
    this.imageFilterSixth = imageFilterSixth;
    this.imageViewSeventh = imageViewSeventh;
    this.textViewEighth = textViewEighth;
    this.linearLayout = linearLayout;
    this.imageViewEighth = imageViewEighth;
    this.imageViewNinth = imageViewNinth;
    this.textViewNinth = textViewNinth;
    this.imageViewTenth = imageViewTenth;
    this.imageViewEleventh = imageViewEleventh;
    this.textViewTenth = textViewTenth;
    this.textViewEleventh = textViewEleventh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view on each call; this is the view an activity passes to setContentView or
    // a caller adds to a hierarchy.
    return rootLayout;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes take effect only once a container supplies params, as setContentView does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off here because LayoutInflater returns the parent rather than the new root
    // when it attaches; the parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking a required child fails here with bind's exception, and by then the root may
    // already have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the tree must carry these ids with compatible types: a view found under
   * an id with another class throws ClassCastException at its assignment, and a root that is not a
   * ConstraintLayout throws at the final cast.
   */
  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block, so the code after it runs only when a view is
    // missing and id still names that view. For example, if the first two lookups succeed and
    // imageView_first is absent, id holds R.id.imageView_first when the throw is reached, and no
    // later ids are searched.
    missingId: {
      id = R.id.imageFilter_left;
      // findChildViewById searches each child of the root and its descendants in turn and returns
      // the first match, so a repeated id later in the tree is not bound and the root itself is
      // never matched.
      ImageFilterView imageFilterLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterLeft == null) {
        break missingId;
      }

      id = R.id.imageFilter_right;
      ImageFilterView imageFilterRight = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterRight == null) {
        break missingId;
      }

      id = R.id.imageView_first;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.lottie_first;
      MyLottieAnimationView lottieFirst = ViewBindings.findChildViewById(rootView, id);
      if (lottieFirst == null) {
        break missingId;
      }

      // This field needs an AppCompatTextView or a subclass, while fields such as textViewThird
      // accept any TextView, so changing a widget's class in the layout can break one lookup and
      // not another.
      id = R.id.textView_first;
      AppCompatTextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.frame_first;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.textView_second;
      AppCompatTextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = R.id.imageView_second;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.lottie_second;
      MyLottieAnimationView lottieSecond = ViewBindings.findChildViewById(rootView, id);
      if (lottieSecond == null) {
        break missingId;
      }

      id = R.id.imageView_third;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = R.id.textView_third;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = R.id.imageView_fourth;
      ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFourth == null) {
        break missingId;
      }

      id = R.id.textView_fourth;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = R.id.imageFilter_third;
      ImageFilterView imageFilterThird = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterThird == null) {
        break missingId;
      }

      id = R.id.frame_second;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.imageView_fifth;
      ImageView imageViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFifth == null) {
        break missingId;
      }

      id = R.id.imageFilter_fourth;
      ImageFilterView imageFilterFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterFourth == null) {
        break missingId;
      }

      id = R.id.frame_third;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = R.id.textView_fifth;
      TextView textViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFifth == null) {
        break missingId;
      }

      id = R.id.textView_sixth;
      TextView textViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (textViewSixth == null) {
        break missingId;
      }

      id = R.id.imageView_sixth;
      ImageView imageViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSixth == null) {
        break missingId;
      }

      id = R.id.textView_seventh;
      TextView textViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeventh == null) {
        break missingId;
      }

      // Containers are bound like any other view, and their children are still found from the
      // root, so moving a view into or out of one does not change its lookup.
      id = R.id.constraint_first;
      ConstraintLayout constraintFirst = ViewBindings.findChildViewById(rootView, id);
      if (constraintFirst == null) {
        break missingId;
      }

      id = R.id.imageFilter_fifth;
      ImageFilterView imageFilterFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterFifth == null) {
        break missingId;
      }

      id = R.id.constraint_second;
      ConstraintLayout constraintSecond = ViewBindings.findChildViewById(rootView, id);
      if (constraintSecond == null) {
        break missingId;
      }

      id = R.id.imageFilter_sixth;
      ImageFilterView imageFilterSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterSixth == null) {
        break missingId;
      }

      id = R.id.imageView_seventh;
      ImageView imageViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeventh == null) {
        break missingId;
      }

      id = R.id.textView_eighth;
      AppCompatTextView textViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (textViewEighth == null) {
        break missingId;
      }

      // Lookups follow this sequence rather than the layout's nesting, which only decides which
      // view is reported when several are absent.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageView_eighth;
      ImageView imageViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEighth == null) {
        break missingId;
      }

      id = R.id.imageView_ninth;
      ImageView imageViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNinth == null) {
        break missingId;
      }

      id = R.id.textView_ninth;
      TextView textViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (textViewNinth == null) {
        break missingId;
      }

      id = R.id.imageView_tenth;
      ImageView imageViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTenth == null) {
        break missingId;
      }

      id = R.id.imageView_eleventh;
      ImageView imageViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEleventh == null) {
        break missingId;
      }

      id = R.id.textView_tenth;
      TextView textViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenth == null) {
        break missingId;
      }

      id = R.id.textView_eleventh;
      TextView textViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textViewEleventh == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many neighbours share a type, so
      // a swapped pair would still compile and would bind the wrong views.
      return new ActivityExchangeBinding((ConstraintLayout) rootView, imageFilterLeft,
          imageFilterRight, imageViewFirst, lottieFirst, textViewFirst, frameFirst, textViewSecond,
          imageViewSecond, lottieSecond, imageViewThird, textViewThird, imageViewFourth,
          textViewFourth, imageFilterThird, frameSecond, imageViewFifth, imageFilterFourth,
          frameThird, textViewFifth, textViewSixth, imageViewSixth, textViewSeventh, constraintFirst,
          imageFilterFifth, constraintSecond, imageFilterSixth, imageViewSeventh, textViewEighth,
          linearLayout, imageViewEighth, imageViewNinth, textViewNinth, imageViewTenth,
          imageViewEleventh, textViewTenth, textViewEleventh);
    }
    // The id is resolved to its full resource name for the message, e.g.
    // "com.torrolix.crazyworklife:id/imageFilter_left". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, since the successful path returns inside the block; the failure
    // surfaces as a NullPointerException whose message is a fixed prefix plus the id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
