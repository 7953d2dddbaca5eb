/*
 * Holds 21 int constants, one per name, with distinct values 0 through 20 assigned in alphabetical
 * order of the names.
 */
package kr.co.allabex.allabex;

public class BR {
  /**
   * The underscore sorts before the letters, so _all comes first at 0.
   */
  public static final int _all = 0;
  public static final int articleListContent = 1;
  public static final int articleReadContent = 2;
  public static final int comment = 3;
  public static final int commentReadContent = 4;
  public static final int date = 5;
  public static final int gradeList = 6;
  public static final int hit = 7;
  public static final int mainRes = 8;
  public static final int mainTxt = 9;
  public static final int memberArticleContent = 10;
  public static final int memberInfoContent = 11;
  public static final int menu = 12;
  public static final int onelineInfo = 13;
  public static final int pos = 14;
  public static final int strDetail = 15;
  public static final int strHeader = 16;
  public static final int txtEmpty = 17;
  public static final int txtLoading = 18;
  public static final int v = 19;
  public static final int vm = 20;
}
