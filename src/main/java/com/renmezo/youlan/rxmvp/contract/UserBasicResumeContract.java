/*
 * Declares the two halves of a resume screen. The presenter takes a raw request body or
 * string-keyed parameter maps for picture updates and deletions. The view receives a UserResume,
 * or a BasicRequestResult for skill and picture changes, to refresh from.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.UserResume;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface UserBasicResumeContract {
    interface View extends IView{
        void  refreshUserBasicResumeInfo(UserResume data);

        void refreshSkillUpdate(BasicRequestResult data);

        void refreshPictureinfo(BasicRequestResult data);
    }

    interface Presenter{

        void  setResumeParames(@Body RequestBody param);

        void  setUpdatePictureParames(Map<String,String> map);

        void  setDeletePictureParames(Map<String,String> map);
    }
}
