/*
 * Shows a cancelable dialog that hosts an animated RecognitionProgressView configured with
 * colours, bar heights and spacing, and starts its animation as soon as the dialog is created.
 */
package fr.valtavik.casinodrive.presentation.catalog.search.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import fr.valtavik.casinodrive.R;

public class MicrophoneDialog extends Dialog {

	private RecognitionProgressView recognitionView;

	public MicrophoneDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.microphone_dialog);
		// Lets the dialog be dismissed with back or an outside tap.
		setCancelable(true);

		// A transparent window background lets only the layout's own content show around the
		// animation.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		int[] colors = {
				ContextCompat.getColor(getContext(), R.color.blue),
				ContextCompat.getColor(getContext(), R.color.red),
				ContextCompat.getColor(getContext(), R.color.yellow),
				ContextCompat.getColor(getContext(), R.color.green),
				ContextCompat.getColor(getContext(), R.color.transparent)
		};
		int[] heights = {20, 24, 23, 16};
		recognitionView = findViewById(R.id.recoginition_view);
		recognitionView.setColors(colors);
		recognitionView.setBarMaxHeightsInDp(heights);
		// setMinimumHeight is the plain View method and takes pixels, unlike the dp-based setters
		// that follow.
		recognitionView.setMinimumHeight(50);
		recognitionView.setCircleRadiusInDp(10);
		recognitionView.setSpacingInDp(8);
		recognitionView.setIdleStateAmplitudeInDp(2);
		recognitionView.setRotationRadiusInDp(10);
		// The animation starts inside onCreate, so it is already running when the dialog first
		// appears.
		recognitionView.play();
	}
}
