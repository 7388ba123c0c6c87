/*
 * Backs a home screen's data: banner, news and promo item lists plus a bindable title and a
 * bindable newlatter string. index points into newsItems, and setIndex and initNewslatter copy the
 * chosen item's title into newlatter, which notifies bound views through notifyPropertyChanged.
 * Callers must fill newsItems before using the index-based methods, since each one reads the list
 * directly.
 */
package tw.com.nornenix.android.dao.category;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.LinkedList;

import tw.com.nornenix.android.BR;
import tw.com.nornenix.android.dao.entity.BannerItem;
import tw.com.nornenix.android.dao.entity.NewsItem;
import tw.com.nornenix.android.dao.entity.PromoItem;

public class HomeData extends BaseObservable {

    /**
     * Must stay between 0 and newsItems.size() - 1, because getCurrent reads the list at this
     * position without a check.
     */
    private int                         index;        // for newslatter

    private String                      title;
    private String                      newlatter;

    LinkedList<BannerItem>     bannerItems;
    LinkedList<NewsItem>       newsItems;
    LinkedList<PromoItem>      promoItems;

    public HomeData() {
        index = 0;
        bannerItems = new LinkedList<>();
        newsItems = new LinkedList<>();
        promoItems = new LinkedList<>();
    }

    public LinkedList<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public void setBannerItems(LinkedList<BannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public LinkedList<NewsItem> getNewsItems() {
        return newsItems;
    }

    public void setNewsItems(LinkedList<NewsItem> newsItems) {
        this.newsItems = newsItems;
    }

    public LinkedList<PromoItem> getPromoItems() {
        return promoItems;
    }

    public void setPromoItems(LinkedList<PromoItem> promoItems) {
        this.promoItems = promoItems;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getNewlatter() {
        return newlatter;
    }

    /**
     * Throws IndexOutOfBoundsException when newsItems is empty or index is out of range.
     */
    public NewsItem getCurrent(){
        return newsItems.get(index);
    }

    public void setNewlatter(String newlatter) {
        this.newlatter = newlatter;
        notifyPropertyChanged(BR.newlatter);
    }

    public int getIndex(){
        return  index;
    }
    /**
     * For example, with three news items setIndex(2) sets newlatter to the third item's title and
     * fires its change event. An index outside the list makes the lookup throw
     * IndexOutOfBoundsException.
     */
    public void setIndex(int index) {
        this.index = index;
        setNewlatter(newsItems.get(index).getFsTitle());
    }

    /**
     * Requires at least one news item; it has the same effect as setIndex(0).
     */
    public void initNewslatter() {
        this.index = 0;
        setNewlatter(newsItems.get(0).getFsTitle());
    }
}
