/*
 * Registers the app's own generated mapper so merged layout lookups can find its bindings.
 */
package androidx.databinding;

// 应用对自己 mapper 的登记（数据绑定构建会为应用生成的类）
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.calveto.chunyu.DataBinderMapperImpl());
    }
}
