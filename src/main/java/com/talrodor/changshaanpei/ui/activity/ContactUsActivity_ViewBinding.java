/*
 * Wires the contact screen's nine tappable views to ContactUsActivity.onViewClicked. None of them
 * is stored in an activity field: each view is found under the root, kept in a private field here,
 * and given a listener that forwards the click. unbind() clears target first, so a second call
 * throws. It then removes every listener and nulls every stored view. Adding a tappable view means
 * adding a field, a lookup with its listener, and a matching teardown pair in unbind.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  /**
   * These fields are this binding's only references to the clickable views, since the activity
   * stores none of them.
   */
  private View viewRlBack;

  private View viewFaq;

  private View viewImgKefu1;

  private View viewImgKefu2;

  private View viewImgKefu3;

  private View viewImgKefu4;

  private View viewImgZuoji;

  private View viewImgQq;

  private View viewZhuanfa;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Searching from the decor view means the layout must already be inflated, or findRequiredView
    // throws naming the id and the 'onViewClicked' method.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.faq, "method 'onViewClicked'");
    viewFaq = view;
    // The anonymous listener captures the activity, and the debouncing base class ignores a second
    // click that arrives too soon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu1, "method 'onViewClicked'");
    viewImgKefu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu2, "method 'onViewClicked'");
    viewImgKefu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu3, "method 'onViewClicked'");
    viewImgKefu3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_kefu4, "method 'onViewClicked'");
    viewImgKefu4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zuoji, "method 'onViewClicked'");
    viewImgZuoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onViewClicked'");
    viewImgQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanfa, "method 'onViewClicked'");
    viewZhuanfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No activity fields are nulled here because this binding sets none of them.
    this.target = null;


    // Without this step, each listener would keep the activity reachable for as long as the view
    // lives.
    viewFaq.setOnClickListener(null);
    viewFaq = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewImgKefu1.setOnClickListener(null);
    viewImgKefu1 = null;
    viewImgKefu2.setOnClickListener(null);
    viewImgKefu2 = null;
    viewImgKefu3.setOnClickListener(null);
    viewImgKefu3 = null;
    viewImgKefu4.setOnClickListener(null);
    viewImgKefu4 = null;
    viewImgZuoji.setOnClickListener(null);
    viewImgZuoji = null;
    viewImgQq.setOnClickListener(null);
    viewImgQq = null;
    viewZhuanfa.setOnClickListener(null);
    viewZhuanfa = null;
  }
}
