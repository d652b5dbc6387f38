package unnamed;

import androidx.annotation.NonNull;

/**
 * A resource that support recycling.
 * 可回收资源结构
 * @param <Z> Resource class to recycle 可回收资源泛型<Z>
 */
public interface RecyclableResource<Z> {
    /**
     * Returns the {@link Class} of the underlying resource.
     * 获取资源 Class
     */
    @NonNull
    Class<Z> getResourceClass();

    /**
     * Returns the underlying resource.
     * 获取资源
     */
    @NonNull
    Z get();

    /**
     * Returns the size of the underlying resource.
     * 获取所占空间大小
     */
    int getSize();

    /**
     * Releases the resource.
     * 释放资源
     */
    void recycle();
}
