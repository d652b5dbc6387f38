/*
 * Immutable record of one animation layer's settings: the constructor stores each value once and
 * the getters read them back. toContent wraps the layer in a new LayerContent together with the
 * drawable and the registry.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class LottieLayer implements Shape
{


	public final List<c2> shapes;
	/**
	 * May be null; getTimeRemap passes that null on to callers.
	 */
	@Nullable
	public final c2 timeRemap;

	public final String name;
	public final boolean hidden;
	public final LayerType layerType;
	public final d2 transform;
	public final e2 mask;
	public final h2 inOpacity;
	public final h2 outOpacity;
	public final LayerConstants.LineCap lineCap;
	public final LayerConstants.MatteMode matteMode;
	public final float timeStretch;
	public final c2 startKeyframe;



	public LottieLayer(String name,  LayerType layerType,
					   d2 transform, e2 mask, h2 inOpacity,
					   h2 outOpacity, c2 startKeyframe, LayerConstants.LineCap lineCap, LayerConstants.MatteMode matteMode,
					   float timeStretch, List<c2> shapes, @Nullable c2 timeRemap, boolean hidden)
	{
		this.name = name;
		this.layerType = layerType;
		this.transform = transform;
		this.mask = mask;
		this.inOpacity = inOpacity;
		this.outOpacity = outOpacity;
		this.startKeyframe = startKeyframe;
		this.lineCap = lineCap;
		this.matteMode = matteMode;
		this.timeStretch = timeStretch;
		this.shapes = shapes;
		this.timeRemap = timeRemap;
		this.hidden = hidden;

	}


	public String getName()
	{
		return name;
	}

	public LayerType getLayerType()
	{
		return layerType;
	}

	/**
	 * Returns the mask field passed to the constructor.
	 */
	public e2 getShapes()
	{
		return mask;
	}

	/**
	 * Returns the inOpacity field.
	 */
	public h2 getMask()
	{
		return inOpacity;
	}

	public c2 getStartKeyframe()
	{
		return startKeyframe;
	}

	@Override
	public Content2 toContent(LottieDrawable drawable, Composition composition, AnimationRegistry layer)
	{
		// Each call creates a new LayerContent, so every caller gets its own content object that
		// refers back to this layer.
		return new LayerContent(drawable, layer, this);
	}
	public LayerConstants.MatteMode getMatteMode()
	{
		return matteMode;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	@Nullable
	public c2 getTimeRemap()
	{
		return timeRemap;
	}

	/**
	 * Returns the shapes list as stored, not a copy.
	 */
	public List<c2> getLineCap()
	{
		return shapes;
	}

	/**
	 * Returns the lineCap value.
	 */
	public LayerConstants.LineCap getFillRule()
	{
		return lineCap;
	}

	/**
	 * Returns outOpacity; inOpacity is reached through getMask.
	 */
	public h2 getOpacity()
	{
		return outOpacity;
	}

	public float getTimeStretch()
	{
		return timeStretch;
	}

	public d2 getTransform()
	{
		return transform;
	}


}
