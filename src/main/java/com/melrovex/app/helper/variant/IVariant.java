package com.melrovex.app.helper.variant;

import java.util.List;

/**
 * Queries and matching over a product's variant data. Variant implements it.
 */
public interface IVariant {

    boolean isShowVariant();

    boolean isShowChartVariant();

    boolean isSingleVariant();

    boolean isMultiVariant();

    List<Object> matchedVariant(List<Object> list, int count);

    List<Object> showList(String json);
}
