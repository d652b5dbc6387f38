/*
 * Implements Descriptor with no data: each getter returns null and isPresent reports false, so
 * callers should check presence before reading values.
 */
package unnamed;

/**
 * A {@link Descriptor} that holds no values.
 */
public class EmptyMarker implements Descriptor {

	@Override
	public String getText() {
		return null;
	}

	@Override
	public boolean isPresent() {
		return false;
	}

	@Override
	public String getLabel() {
		return null;
	}

	@Override
	public String getDetail() {
		return null;
	}

	@Override
	public String getKey() {
		return null;
	}

}
