/*
 * Holds one reply record: its ids, title, content, text, image and date, counts of likes and
 * comments, a MyCommentsBean.UserInfo, and two Author objects. The parent_* fields hold a second
 * author, text, content and image beside the record's own. Author is a non-static inner class of
 * profile text such as nickname, level and credit. Every value is a string or nested object with
 * plain accessors and no checks.
 */
package com.u9.ueslive.bean;

public class MyCommunityReplyBeans {
    /**
     * All ids are strings, so compare them with equals rather than ==.
     */
    private String id;
    private String community_id;
    private String channel_id;
    private String community_title;
    private String content;
    /**
     * friendlyDate is stored exactly as given; nothing here formats or parses it.
     */
    private String friendlyDate;
    private String image;
    private String menu_id;

    private String gameImage;
    /**
     * true_like_num and commentNum hold counts as text and need parsing before arithmetic or
     * numeric comparison.
     */
    private String true_like_num;
    private String commentNum;
    /**
     * userInfo reuses the UserInfo type from MyCommentsBean rather than Author, so one record can
     * carry user data in two separate shapes that are not kept in step.
     */
    private MyCommentsBean.UserInfo userInfo;

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }

    public String getTrue_like_num() {
        return true_like_num;
    }

    public void setTrue_like_num(String true_like_num) {
        this.true_like_num = true_like_num;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Author is an inner class, not static, so building one directly needs an enclosing instance,
     * as in reply.new Author(). Its level, exp, credit and nextlevel are text and need parsing for
     * arithmetic.
     */
    public class Author {
        private String userId;
        private String nickname;
        private String level;
        private String exp;
        private String credit;
        private String medal;
        private String authorHeadIcon;
        private String regdate;
        private String nextlevel;


        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getAuthorHeadIcon() {
            return authorHeadIcon;
        }

        public void setAuthorHeadIcon(String authorHeadIcon) {
            this.authorHeadIcon = authorHeadIcon;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getNextlevel() {
            return nextlevel;
        }

        public void setNextlevel(String nextlevel) {
            this.nextlevel = nextlevel;
        }
    }

    /**
     * author and parent_author share the Author type. parent_author, parent_txt, parent_content
     * and parent_image mirror author, txt, content and image for a second item, and each stays
     * null until set.
     */
    private Author author;
    private Author parent_author;
    private String txt;
    private String parent_txt;
    private String parent_content;
    private String parent_image;


    public MyCommentsBean.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MyCommentsBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getParent_image() {
        return parent_image;
    }

    public void setParent_image(String parent_image) {
        this.parent_image = parent_image;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public Author getParent_author() {
        return parent_author;
    }

    public void setParent_author(Author parent_author) {
        this.parent_author = parent_author;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunity_title() {
        return community_title;
    }

    public void setCommunity_title(String community_title) {
        this.community_title = community_title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public void setFriendlyDate(String friendlyDate) {
        this.friendlyDate = friendlyDate;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getParent_txt() {
        return parent_txt;
    }

    public void setParent_txt(String parent_txt) {
        this.parent_txt = parent_txt;
    }

    public String getParent_content() {
        return parent_content;
    }

    public void setParent_content(String parent_content) {
        this.parent_content = parent_content;
    }
}
