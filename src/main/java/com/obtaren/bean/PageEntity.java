/*
 * Plain holder for paging state: whether more pages follow and the total page count. The empty
 * constructor leaves these as false and 0, and the two-argument constructor takes hasMore before
 * totalPage.
 */
package com.obtaren.bean;

public class PageEntity {

  private int totalPage;
  private boolean hasMore;

  public PageEntity() {
  }

  public PageEntity(boolean hasMore, int totalPage) {
    this.hasMore = hasMore;
    this.totalPage = totalPage;
  }

  public int getTotalPage() {
    return totalPage;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }

  @Override
  public String toString() {
    return "PageEntity{" +
            "hasMore=" + hasMore +
            ", totalPage=" + totalPage +
            '}';
  }

}
