/*
 * Ties the splash animation to navigation. When the animation ends,
 * SplashScreenActivity.startLogin runs with the stored activity, and start and repeat events are
 * ignored.
 */
package cn.bririlor.freight.activity;

import android.view.animation.Animation;

final class SplashAnimationListener implements Animation.AnimationListener {

	private SplashScreenActivity activity;

	SplashAnimationListener(SplashScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		SplashScreenActivity.startLogin(activity);
	}

}
