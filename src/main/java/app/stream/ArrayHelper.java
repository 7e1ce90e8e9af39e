package app.stream;

/**
 * 数组处理接口。
 */

public interface ArrayHelper<T> {
    /**
     * 数据类型
     */
    String getTypeName();

    /**
     * 获取数据的大小
     */
    int getSize();

    /**
     * 获取元素的长度
     */
    int getItemSize(T t);

    /**
     * 获取数组
     */
    T newArray(int size);
}
