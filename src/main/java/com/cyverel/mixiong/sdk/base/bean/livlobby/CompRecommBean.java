/*
 * Holds the recommendation page as five sections, one per game kind, each a TopSection typed by
 * the bean of its items. The five nested subclasses fix TopSection's type parameter, so each
 * field's declared type carries the element type of its list at run time. The getters and setters
 * only store and return, and any section that was never set stays null.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import com.cyverel.mixiong.sdk.base.bean.coin.PushCoinBean;
import com.cyverel.mixiong.sdk.base.bean.popcorn.PopCornBean;
import java.io.Serializable;
import java.util.List;

/**
 * Recommendation page (livlobby/compRecomm): one section per game kind.
 */
public class CompRecommBean implements Serializable {

    /**
     * Null until set; a caller building the page must check each of these five sections before
     * reading its title, sort or list.
     */
    private TopJackpotBean top_jackpot;
    private TopScratchBean top_scratch;
    private TopDollmachineBean top_dollmachine;
    private TopPopCornBean top_popcorn;
    private TopPushCoinBean top_coinpusher;

    public TopJackpotBean getTop_jackpot() {
        return top_jackpot;
    }

    public void setTop_jackpot(TopJackpotBean top_jackpot) {
        this.top_jackpot = top_jackpot;
    }

    public TopScratchBean getTop_scratch() {
        return top_scratch;
    }

    public void setTop_scratch(TopScratchBean top_scratch) {
        this.top_scratch = top_scratch;
    }

    public TopDollmachineBean getTop_dollmachine() {
        return top_dollmachine;
    }

    public void setTop_dollmachine(TopDollmachineBean top_dollmachine) {
        this.top_dollmachine = top_dollmachine;
    }

    public TopPopCornBean getTop_popcorn() {
        return top_popcorn;
    }

    public void setTop_popcorn(TopPopCornBean top_popcorn) {
        this.top_popcorn = top_popcorn;
    }

    public TopPushCoinBean getTop_coinpusher() {
        return top_coinpusher;
    }

    public void setTop_coinpusher(TopPushCoinBean top_coinpusher) {
        this.top_coinpusher = top_coinpusher;
    }

    /**
     * One section of the page: its title, its place in the page order (sort) and its items.
     */
    public static class TopSection<T> implements Serializable {
        private String title;
        /**
         * This is the section's place in page order, kept as given; nothing here sorts the
         * sections, so ordering by this value is left to the caller.
         */
        private int sort;
        /**
         * May be null or empty; its element type comes from the subclass that extends TopSection.
         */
        private List<T> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<T> getList() {
            return list;
        }

        public void setList(List<T> list) {
            this.list = list;
        }
    }

    /**
     * These empty subclasses pin T to a concrete bean, so generic reflection through
     * getGenericSuperclass can see the item type of each list.
     */
    public static class TopJackpotBean extends TopSection<JackpotBean> {
    }

    public static class TopScratchBean extends TopSection<ScratchBean> {
    }

    public static class TopDollmachineBean extends TopSection<DollMachineBean> {
    }

    public static class TopPopCornBean extends TopSection<PopCornBean> {
    }

    public static class TopPushCoinBean extends TopSection<PushCoinBean> {
    }
}
