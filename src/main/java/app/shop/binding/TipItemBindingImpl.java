/*
 * Concrete data binding for the tip item layout: finds its views once, then fills them from a Game
 * when executeBindings runs after a pending change. Bits in dirtyFlags record what is pending: 1
 * after setItem, 2 for the first bind requested by the constructor. Both set their bit under the
 * lock and call requestRebind; executeBindings takes and clears the bits, then writes team names,
 * odds, tip and an implied percentage coloured by likelihood.
 */
package app.shop.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;
import com.norvalin.hypertipsbetting.R;

import app.bets.Game;

import java.text.DecimalFormat;

public class TipItemBindingImpl extends TipItemBinding {
    /**
     * Views with ids that are bound by array slot: toolbar 7, item container 8, tip card 9, ad
     * template 10.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Replaced by 2 in the constructor; zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public final ScrollView scrollView;

    public final RelativeLayout contentLayout;

    static {
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.item_container, 8);
        viewsWithIds.put(R.id.tip_container, 9);
        viewsWithIds.put(R.id.my_template, 10);
    }

    public TipItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, bindViews(component, view));
    }

    private TipItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[8], (TemplateView) bindings[10], (TextView) bindings[6], (TextView) bindings[5], (MaterialCardView) bindings[9], (View) bindings[7], (TextView) bindings[4]);
        // Clear the tags mapBindings used to find these views.
        awayText.setTag(null);
        homeText.setTag(null);
        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        oddsText.setTag(null);
        oddTip.setTag(null);
        tv5.setTag(null);
        // Lets data binding look up this object from the root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    // Collects the 11 bound views of the layout before the super constructor runs
    private static Object[] bindViews(DataBindingComponent component, View view) {
        Object[] bindings = new Object[11];
        ViewDataBinding.mapBindings(component, view, bindings, viewsWithIds, true);
        return bindings;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and clear together so a concurrent setItem is either picked up now or left for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        double chance = 0.0D;
        Game item = this.item;
        long itemDirty = dirtyFlags & 3L;
        String away = null;
        String tip = null;
        String home;
        String odds;
        String percent;
        int color;
        if (itemDirty != 0L) {
            if (item != null) {
                away = item.away;
                odds = "Odds: " + item.odds;
                tip = "" + item.tip;
                home = item.home;
                // Odds must parse as a number; a non-numeric string throws NumberFormatException
                // and null odds throw too. Example: "2.5" gives 1/2.5*100 = 40, shown as "40%";
                // "1.5" gives 66.66…, shown as "66.7%".
                double oddsValue = Double.parseDouble(item.odds);
                percent = new DecimalFormat("#.#").format(1.0D / oddsValue * 100.0D) + "%";
                chance = 100.0D * (1.0D / oddsValue);
            } else {
                percent = null;
                home = null;
                odds = null;
            }

            int likely;
            // Only strictly above 50 counts as likely: "1.5" (66.7) is green, "2.0" (exactly 50)
            // and "2.5" (40) use colorPrimaryDark; a null item keeps chance 0 and also gets
            // colorPrimaryDark.
            if (chance > 50.0D) {
                likely = 1;
            } else {
                likely = 0;
            }

            if (itemDirty != 0L) {
                if (likely != 0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            color = ViewDataBinding.getColorFromResource(tv5, likely != 0 ? R.color.green : R.color.colorPrimaryDark);
        } else {
            color = 0;
            home = null;
            odds = null;
            percent = null;
        }

        // Runs after setItem or the first bind; with a null item every text is cleared to null.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(awayText, away);
            TextViewBindingAdapter.setText(homeText, home);
            TextViewBindingAdapter.setText(oddsText, odds);
            TextViewBindingAdapter.setText(oddTip, tip);
            TextViewBindingAdapter.setText(tv5, percent);
            tv5.setTextColor(color);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setItem(Game item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item changed; the texts update only when executeBindings later runs.
            dirtyFlags |= 1L;
        }

        requestRebind();
    }
}
