/*
 * Base binding for a tip list item: exposes the text views for teams, odds, tip and percentage
 * plus the toolbar view, and leaves binding a Game to the subclass through setItem.
 */
package app.shop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.card.MaterialCardView;

import app.bets.Game;

public abstract class TipItemBinding extends ViewDataBinding {
    public Game item;

    public final TextView awayText;

    public final TextView homeText;

    public final TextView oddsText;

    public final TextView oddTip;

    public final View toolbar;

    public final TextView tv5;

    /**
     * The item container, ad template and tip card are accepted but not kept as fields.
     */
    public TipItemBinding(Object bindingComponent, View root, int localFieldCount, TextView awayText, TextView homeText, LinearLayout itemContainer, TemplateView myTemplate, TextView oddsText, TextView oddTip, MaterialCardView tipContainer, View toolbar, TextView tv5) {
        super(bindingComponent, root, localFieldCount);
        this.awayText = awayText;
        this.homeText = homeText;
        this.oddsText = oddsText;
        this.oddTip = oddTip;
        this.toolbar = toolbar;
        this.tv5 = tv5;
    }

    /**
     * Implementations store the game and schedule the views to refresh.
     */
    public abstract void setItem(Game item);
}
