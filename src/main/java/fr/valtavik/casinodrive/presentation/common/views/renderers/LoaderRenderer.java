/*
 * Shows a list row for the Loader type by inflating loader_view and leaving render empty, so the
 * row shows the same static content for every item.
 */
package fr.valtavik.casinodrive.presentation.common.views.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pedrogomez.renderers.Renderer;

import fr.valtavik.casinodrive.R;

import java.util.List;

public class LoaderRenderer extends Renderer<LoaderRenderer.Loader>
{
	private View view;


	@Override
	protected View inflate(LayoutInflater inflater, ViewGroup parent)
	{
		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loader_view, parent, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void render(List<Object> items)
	{
		// the loader view has no content to update
	}

	/**
	 * Has no fields, so render has nothing to read from it.
	 */
	public static class Loader
	{
	}
}
