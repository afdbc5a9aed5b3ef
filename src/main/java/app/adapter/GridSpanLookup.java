/*
 * Sets grid span widths around ads. A position the NativeAdAdapter reports as an ad takes whatever
 * the wrapped lookup returns, and every other position takes exactly one span.
 */
package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final NativeAdAdapter adapter;
    public final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public int getSpanSize(int position) {
      return this.adapter.isAdPosition(position) ? this.spanSizeLookup.getSpanSize(position) : 1;
   }

    public GridSpanLookup(NativeAdAdapter adapter, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
      this.adapter = adapter;
      this.spanSizeLookup = spanSizeLookup;
   }
}
