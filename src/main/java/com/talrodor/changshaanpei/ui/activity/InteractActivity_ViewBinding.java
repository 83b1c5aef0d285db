/*
 * Connects InteractActivity's annotated fields to the views of its layout and routes clicks on the
 * continue and report buttons to onViewClicked. The constructor must run after the layout is set,
 * because each lookup is required and fails when the ID is absent. unbind reverses all of it: it
 * nulls every bound field, detaches both click listeners and may run only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

	public class InteractActivity_ViewBinding implements Unbinder {
		/**
		 * Held until unbind, which also uses it as the already-unbound marker.
		 */
		private InteractActivity target;

		/**
		 * The two clickable views are kept so that unbind can remove their listeners.
		 */
		private View nextRightView;

		private View reportErrorView;

		public InteractActivity_ViewBinding(InteractActivity target) {
			// Searches the whole window's decor view, so views anywhere in the activity layout are
			// found.
			this(target, target.getWindow().getDecorView());
		}

		public InteractActivity_ViewBinding(final InteractActivity target, View source) {
			this.target = target;

			View view;
			target.mTime = Utils.findRequiredViewAsType(source, R.id.left, "field 'mTime'", TextView.class);
			// This view is both a field and a click source, so it is looked up once, cast for the
			// field and then given a listener.
			view = Utils.findRequiredView(source, R.id.next_right, "field 'next_right' and method 'onViewClicked'");
			target.next_right = Utils.castView(view, R.id.next_right, "field 'next_right'", TextView.class);
			nextRightView = view;
			// DebouncingOnClickListener ignores clicks that follow one another too closely, so
			// rapid taps forward only one onViewClicked call.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onViewClicked(clicked);
				}
			});
			target.mTestTitleType = Utils.findRequiredViewAsType(source, R.id.test_title_type, "field 'mTestTitleType'", TextView.class);
			target.mTestTitle = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'mTestTitle'", TextView.class);
			target.test_img = Utils.findRequiredViewAsType(source, R.id.test_img, "field 'test_img'", ImageView.class);
			target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
			target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
			target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
			target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
			target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
			target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
			target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
			target.tv_analyze = Utils.findRequiredViewAsType(source, R.id.tv_analyze, "field 'tv_analyze'", TextView.class);
			view = Utils.findRequiredView(source, R.id.report_error, "field 'report_error' and method 'onViewClicked'");
			target.report_error = Utils.castView(view, R.id.report_error, "field 'report_error'", TextView.class);
			reportErrorView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View clicked) {
					target.onViewClicked(clicked);
				}
			});
			target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
			target.last = Utils.findRequiredViewAsType(source, R.id.last, "field 'last'", TextView.class);
			target.mRelaAnalysis = Utils.findRequiredViewAsType(source, R.id.re, "field 'mRelaAnalysis'", RelativeLayout.class);
		}

		@Override
		public void unbind() {
			InteractActivity target = this.target;
			// A second unbind throws, because the first one set target to null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			this.target = null;

			target.mTime = null;
			target.next_right = null;
			target.mTestTitleType = null;
			target.mTestTitle = null;
			target.test_img = null;
			target.mRecycle = null;
			target.tv3 = null;
			target.tv1 = null;
			target.tv2 = null;
			target.tv4 = null;
			target.tv5 = null;
			target.tv6 = null;
			target.tv_analyze = null;
			target.report_error = null;
			target.next = null;
			target.last = null;
			target.mRelaAnalysis = null;

			// The listeners are removed so the views no longer hold the anonymous listeners that
			// reference the activity.
			nextRightView.setOnClickListener(null);
			nextRightView = null;
			reportErrorView.setOnClickListener(null);
			reportErrorView = null;
		}
	}
