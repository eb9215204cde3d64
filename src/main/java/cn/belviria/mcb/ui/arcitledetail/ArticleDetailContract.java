/*
 * Defines both sides of the article detail screen. The presenter acts on article or comment ids,
 * and the view receives the outcome through its success, error and loading callbacks.
 */
package cn.belviria.mcb.ui.arcitledetail;

import cn.belviria.mcb.bean.ArticleDetail;
import cn.belviria.mcb.bean.CommentBean;
import cn.belviria.mcb.ui.BasePresenter;
import cn.belviria.mcb.ui.BaseView;

import java.util.List;

public interface ArticleDetailContract {

    interface View extends BaseView {

        void loadDetailInfoSuccess(ArticleDetail articleDetail);

        void loadCommentListSuccess(List<CommentBean> commentBeans);

        void priseCommentSuccess(CommentBean commentBean);

        void priseArticleSuccess();

        void commentArticleSuccess();

        void loadError(Throwable throwable);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter<ArticleDetailContract.View> {

        void loadDetailInfo(int article_id);

        void loadCommentList(int article_id);

        /**
         * The presenter passes the first argument on as the comment id, not the article id, and
         * hands the bean back to the view unchanged on success.
         */
        void priseComment(int article_id, CommentBean commentBean);

        void priseArticle(int article_id);

        void commentArticle(int article_id, String content, int parent_id);
    }
}
