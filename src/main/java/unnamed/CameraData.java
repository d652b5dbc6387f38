/*
 * Bundles camera output: a color buffer plus optional depth and preview buffers, each with its own
 * size, frame mode and rate, along with a mirror flag and a color format. Fields are public and
 * also reachable through getters and setters, so state can change either way. The two shorter
 * constructors chain down to the longest, which only stores references. copy() is the only method
 * that duplicates buffer contents, into new direct buffers, while clear() just drops the buffer
 * references.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class CameraData
{

    public static final int TYPE_51 = 51;
    /**
     * ALT_TYPE_5 and ALT_TYPE_6 have the same values as TYPE_5 and TYPE_6, so an int comparison
     * cannot tell them apart.
     */
    public static final int ALT_TYPE_5 = 5;
    public static final int ALT_TYPE_6 = 6;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_50 = 50;
    public static final int TYPE_0 = 0;
    public int previewFrameMode;
    public ByteBuffer colorBuffer;
    /**
     * Set only through setColorFormat; no constructor assigns it, so it starts at 0.
     */
    public int colorFormat;
    public int colorFrameMode;
    public int colorFrameRate;
    public int colorHeight;
    public int colorWidth;
    public ByteBuffer depthBuffer;
    public int depthFrameMode;
    public int depthFrameRate;
    public int depthHeight;
    public int depthWidth;
    public boolean mirror;
    public ByteBuffer previewBuffer;
    public int previewHeight;
    public int previewWidth;

    public CameraData()
    {
    }

    public void setPreviewFrameMode(int type)
    {
        previewFrameMode = type;
    }

    public ByteBuffer getPreviewBuffer()
    {
        return previewBuffer;
    }

    public ByteBuffer getDepthBuffer()
    {
        return depthBuffer;
    }

    public int getColorFrameRate()
    {
        return colorFrameRate;
    }

    public int getDepthFrameRate()
    {
        return depthFrameRate;
    }

    public int getPreviewFrameMode()
    {
        return previewFrameMode;
    }

    public void setMirror(boolean mirror)
    {
        this.mirror = mirror;
    }

    public void setDepthHeight(int height)
    {
        depthHeight = height;
    }

    // Deep copy into direct buffers; the color format is not copied.
    public CameraData copy()
    {
        CameraData sourceData = new CameraData();
        // colorBuffer must be non-null here, unlike depth and preview, which are checked first;
        // capacity() sizes the copy while put() moves only the bytes from position to limit, so a
        // 100-byte buffer with limit 60 yields a 100-byte copy whose last 40 bytes stay 0.
        sourceData.colorBuffer = ByteBuffer.allocateDirect(colorBuffer.capacity());
        ((Buffer) colorBuffer).rewind();
        sourceData.colorBuffer.put(colorBuffer);
        ((Buffer) colorBuffer).rewind();
        ((Buffer) sourceData.colorBuffer).rewind();
        sourceData.colorWidth = colorWidth;
        sourceData.colorHeight = colorHeight;
        sourceData.colorFrameMode = colorFrameMode;
        // Depth and preview are optional: a null source stays null in the copy instead of being
        // allocated.
        if (depthBuffer != null)
        {
            sourceData.depthBuffer = ByteBuffer.allocateDirect(depthBuffer.capacity());
            ((Buffer) depthBuffer).rewind();
            sourceData.depthBuffer.put(depthBuffer);
            ((Buffer) depthBuffer).rewind();
            ((Buffer) sourceData.depthBuffer).rewind();
        } else
        {
            sourceData.depthBuffer = null;
        }
        sourceData.depthWidth = depthWidth;
        sourceData.depthHeight = depthHeight;
        sourceData.depthFrameMode = depthFrameMode;
        if (previewBuffer != null)
        {
            sourceData.previewBuffer = ByteBuffer.allocateDirect(previewBuffer.capacity());
            ((Buffer) previewBuffer).rewind();
            sourceData.previewBuffer.put(previewBuffer);
            ((Buffer) previewBuffer).rewind();
            ((Buffer) sourceData.previewBuffer).rewind();
        } else
        {
            sourceData.previewBuffer = null;
        }
        sourceData.previewFrameMode = previewFrameMode;
        sourceData.colorFrameRate = colorFrameRate;
        sourceData.depthFrameRate = depthFrameRate;
        sourceData.previewWidth = previewWidth;
        sourceData.previewHeight = previewHeight;
        sourceData.mirror = mirror;
        return sourceData;
    }

    public int getDepthHeight()
    {
        return depthHeight;
    }

    public void setDepthWidth(int width)
    {
        depthWidth = width;
    }

    public boolean isMirror()
    {
        return mirror;
    }

    public void setPreviewBuffer(ByteBuffer val)
    {
        previewBuffer = val;
    }

    public int getColorHeight()
    {
        return colorHeight;
    }

    public int getDepthFrameMode()
    {
        return depthFrameMode;
    }

    public ByteBuffer getColorBuffer()
    {
        return colorBuffer;
    }

    /**
     * Only buffer references are dropped; sizes, modes, rates, mirror and format keep their
     * values, so the getters still report them.
     */
    public void clear()
    {
        colorBuffer = null;
        depthBuffer = null;
        previewBuffer = null;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained.
     */
    public CameraData setColorFormat(int type)
    {
        colorFormat = type;
        return this;
    }

    public void setColorBuffer(ByteBuffer val)
    {
        colorBuffer = val;
    }

    public int getColorFrameMode()
    {
        return colorFrameMode;
    }

    public void setDepthFrameRate(int rate)
    {
        depthFrameRate = rate;
    }

    public void setColorFrameRate(int rate)
    {
        colorFrameRate = rate;
    }

    public void setColorFrameMode(int type)
    {
        colorFrameMode = type;
    }

    public void setColorHeight(int height)
    {
        colorHeight = height;
    }

    public void setColorWidth(int width)
    {
        colorWidth = width;
    }

    public void setPreviewHeight(int height)
    {
        previewHeight = height;
    }

    public int getPreviewHeight()
    {
        return previewHeight;
    }

    public void setDepthBuffer(ByteBuffer val)
    {
        depthBuffer = val;
    }

    public int getDepthWidth()
    {
        return depthWidth;
    }

    public int getPreviewWidth()
    {
        return previewWidth;
    }

    public void setDepthFrameMode(int type)
    {
        depthFrameMode = type;
    }

    @Override
    public String toString()
    {
        // Prints only sizes, the color frame mode and mirror; buffers, the other modes, rates and
        // format are left out.
        return "CameraData{, mColorWidth=" + colorWidth + ", mColorHeight=" + colorHeight + ", mColorFrameMode=" + colorFrameMode + ", mDepthWidth=" + depthWidth + ", mDepthHeight=" + depthHeight + ", mPreviewWidth=" + previewWidth + ", mPreviewHeight=" + previewHeight + ", mMirror=" + mirror + "}";
    }

    public int getColorWidth()
    {
        return colorWidth;
    }

    public void setPreviewWidth(int width)
    {
        previewWidth = width;
    }

    public int getColorFormat()
    {
        return colorFormat;
    }

    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight, int previewWidth, int previewHeight)
    {
        // Delegates with mirror set to false.
        this(colorBuffer, colorWidth, colorHeight, colorFrameMode, depthBuffer, depthWidth, depthHeight, previewWidth, previewHeight, false);
    }

    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight, int previewWidth, int previewHeight, boolean isMirror)
    {
        // Fills what this constructor lacks with fixed values: depth frame mode -1, no preview
        // buffer, preview frame mode 0, color frame rate 0 and depth frame rate -1.
        this(colorBuffer, colorWidth, colorHeight, colorFrameMode, depthBuffer, depthWidth, depthHeight, -1, null, 0, 0, -1, previewWidth, previewHeight, isMirror);
    }

    /**
     * Stores each buffer reference as given, so the caller and this object share the same buffers
     * and their positions.
     */
    public CameraData(ByteBuffer colorBuffer, int colorWidth, int colorHeight, int colorFrameMode, ByteBuffer depthBuffer, int depthWidth, int depthHeight, int depthFrameMode, ByteBuffer previewBuffer, int previewFrameMode, int colorFrameRate, int depthFrameRate, int previewWidth, int previewHeight, boolean isMirror)
    {
        this.colorBuffer = colorBuffer;
        this.colorWidth = colorWidth;
        this.colorHeight = colorHeight;
        this.colorFrameMode = colorFrameMode;
        this.depthBuffer = depthBuffer;
        this.depthWidth = depthWidth;
        this.depthHeight = depthHeight;
        this.depthFrameMode = depthFrameMode;
        this.previewBuffer = previewBuffer;
        this.previewFrameMode = previewFrameMode;
        this.colorFrameRate = colorFrameRate;
        this.depthFrameRate = depthFrameRate;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.mirror = isMirror;
    }
}
