/*
 * Gathers the app's dependency graph into four Koin modules: infrastructure singletons,
 * repositories bound to their interfaces, WorkManager workers and view models. Every definition
 * hands its lambda's Scope receiver and ParametersHolder argument to a function object from this
 * same package. A few are reached through a companion instance. So the construction logic lives in
 * those objects, and this file only picks the lifetime and the type each result is bound under.
 * Nothing is built while the modules are declared; each instance is created when it is first
 * requested. The object also hosts a process-wide EventBus over a SharedFlow.
 */
package kr.co.allabex.allabex.di

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kr.co.allabex.allabex.data.repositories.ArticleRepository
import kr.co.allabex.allabex.data.repositories.BannerRepository
import kr.co.allabex.allabex.data.repositories.CLRepository
import kr.co.allabex.allabex.data.repositories.CommentRepository
import kr.co.allabex.allabex.data.repositories.ContactRepository
import kr.co.allabex.allabex.data.repositories.FraudCertRepository
import kr.co.allabex.allabex.data.repositories.FraudRegRepository
import kr.co.allabex.allabex.data.repositories.FraudSearchRepository
import kr.co.allabex.allabex.data.repositories.FraudVerifyRepository
import kr.co.allabex.allabex.data.repositories.GradeRepository
import kr.co.allabex.allabex.data.repositories.HomeRepository
import kr.co.allabex.allabex.data.repositories.MsgRepository
import kr.co.allabex.allabex.data.repositories.NetworkRepository
import kr.co.allabex.allabex.data.repositories.SettingsRepository
import kr.co.allabex.allabex.data.repositories.SubsRepository
import kr.co.allabex.allabex.data.repositories.TokenRepository
import kr.co.allabex.allabex.data.repositories.UserRepository
import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin modules App.onCreate starts: every definition of this package, registered under the
 * type its callers get (repositories under their interfaces). Workers are looked up by class name
 * through workManagerFactory().
 */
object AppModules {

    /**
     * Each single lambda runs with the Scope as receiver and the ParametersHolder as it, which is
     * the pair the factory objects take. A single keeps its first built instance for the life of
     * the Koin application, so the API client, database and preferences exist once.
     */
    private val appModule = module {
        single { AllaBexApiProvider(this, it) }
        single { AllaBexDBProvider(this, it) }
        single { AppPreferencesFactory.instance(this, it) }
        single { BillingDataSourceFactory(this, it) }
        single { OkHttpClientProvider(this, it) }
        single { PrefsManagerFactory(this, it) }
        single { RetrofitProvider(this, it) }
    }

    /**
     * single<Interface> binds each result only under the interface in angle brackets, so callers
     * must ask for that interface; a get for the concrete Impl type finds no definition. Builder
     * names do not follow the repository they serve (BannerRepository comes from
     * LocalSessionRepositoryFactory), so find a builder by its type argument, not by its name.
     */
    private val repositoryModule = module {
        single<NetworkRepository> { ApiDbRepositoryDefinition(this, it) }
        single<GradeRepository> { ApiOnlyRepositoryFactory(this, it) }
        single<CLRepository> { ApiPrefsRepositoryAltDefinition(this, it) }
        single<ContactRepository> { ApiPrefsRepositoryDefinition(this, it) }
        single<ArticleRepository> { ApiPrefsRepositoryFactory(this, it) }
        single<HomeRepository> { HomeRepositoryFactory(this, it) }
        single<CommentRepository> { ApiRepositoryFactory(this, it) }
        single<FraudVerifyRepository> { ApiServiceRepositoryFactory.instance(this, it) }
        single<FraudRegRepository> { ApiStoreRepositoryFactory(this, it) }
        single<BannerRepository> { LocalSessionRepositoryFactory(this, it) }
        single<TokenRepository> { PrefsRepositoryFactory(this, it) }
        // SettingsRepositoryFactory is a class, so its shared companion instance is invoked here.
        // Its invoke resolves PreferenceManager2 from the same scope when SettingsRepository is
        // first requested.
        single<SettingsRepository> { SettingsRepositoryFactory.instance(this, it) }
        single<SubsRepository> { PurchaseRepositoryFactory(this, it) }
        single<UserRepository> { ServiceRepositoryFactory(this, it) }
        // FraudCertRepositoryFactory is an object implementing Function2, so it is called directly
        // with the scope and parameters.
        single<FraudCertRepository> { FraudCertRepositoryFactory(this, it) }
        single<MsgRepository> { SessionRepositoryFactory(this, it) }
        single<FraudSearchRepository> { UserDataRepositoryFactory(this, it) }
    }

    /**
     * Worker definitions are factories rather than singles: a new worker is built for each run
     * WorkManager starts, and that run's WorkerParameters arrive through the ParametersHolder.
     */
    private val workerModule = module {
        worker { CLWorkManagerDefinition(this, it) }
        worker { CTWorkManagerProvider(this, it) }
        worker { FraudAutoSearchWorkManagerProvider(this, it) }
        worker { GetBidWorkManagerWorkerFactory.instance(this, it) }
        worker { NetWorkManagerWorkerFactory.instance(this, it) }
        worker { ScreenToastWorkerFactory(this, it) }
    }

    /**
     * A viewModel definition gives a new instance to each ViewModelStoreOwner that asks, and that
     * owner keeps it across configuration changes. CommunityFeedFragment's sharedViewModel
     * therefore gets the host activity's CommunityViewModel rather than one of its own.
     */
    private val viewModelModule = module {
        viewModel { AccountValidityViewModelFactory(this, it) }
        viewModel { AfterCallViewModelFactory(this, it) }
        viewModel { AnsimListViewModelFactory(this, it) }
        viewModel { ArticleDetailViewModelFactory(this, it) }
        viewModel { ArticleListViewModelProvider(this, it) }
        viewModel { ArticleWriteViewModelFactory(this, it) }
        viewModel { BankSpinnerViewModelProvider(this, it) }
        viewModel { BaseCommentViewModelFactory.instance(this, it) }
        viewModel { BlockListViewModelDefinition(this, it) }
        viewModel { CaptureSearchViewModelFactory(this, it) }
        viewModel { CatchWrite1ViewModelFactory(this, it) }
        viewModel { CertVerifyViewModelFactory.instance(this, it) }
        viewModel { CheatGuideViewModelFactory.instance(this, it) }
        viewModel { CommentDetailViewModelProvider(this, it) }
        viewModel { CommentModifyViewModelFactory.instance(this, it) }
        viewModel { CommunityViewModelFactory(this, it) }
        viewModel { ContactSearchViewModelFactory(this, it) }
        viewModel { ContactSelectViewModelFactory(this, it) }
        viewModel { CryptoSearchViewModelFactory(this, it) }
        viewModel { DeepLinkViewModelProvider(this, it) }
        viewModel { DeleteReq1ViewModelFactory(this, it) }
        viewModel { DeleteReq2ViewModelFactory(this, it) }
        viewModel { DeleteReq3ViewModelFactory(this, it) }
        viewModel { EmailChangeViewModelProvider(this, it) }
        viewModel { EndBannerViewModelFactory.instance(this, it) }
        viewModel { EnterBannerViewModelFactory.instance(this, it) }
        viewModel { ExpertRegViewModelFactory(this, it) }
        viewModel { FeedbackListViewModelFactory(this, it) }
        viewModel { FindContactViewModelProvider(this, it) }
        viewModel { FindPwViewModelFactory(this, it) }
        viewModel { FraudAllListViewModelProvider(this, it) }
        viewModel { FraudDetailViewModelProvider(this, it) }
        viewModel { FraudListViewModelFactory(this, it) }
        viewModel { FraudReg1ViewModelDefinition(this, it) }
        viewModel { FraudReg2ViewModelDefinition(this, it) }
        viewModel { FraudReg3ViewModelFactory(this, it) }
        viewModel { FraudReg4ViewModelFactory(this, it) }
        viewModel { FraudReg5ViewModelFactory(this, it) }
        viewModel { FraudRegCompleteViewModelDefinition(this, it) }
        viewModel { FraudRegSpinnerViewModelFactory(this, it) }
        viewModel { FraudRegViewModelFactory(this, it) }
        viewModel { FraudUrlDetailViewModelFactory(this, it) }
        viewModel { FraudVerifyViewModelProvider(this, it) }
        viewModel { GradeListViewModelFactory(this, it) }
        viewModel { HelpViewModelProvider(this, it) }
        viewModel { ImagePagerViewModelProvider(this, it) }
        viewModel { InAppReviewViewModelFactory(this, it) }
        viewModel { LoginLogViewModelFactory(this, it) }
        viewModel { LoginSocialViewModelFactory(this, it) }
        viewModel { LoginViewModelFactory(this, it) }
        viewModel { MainViewModelFactory(this, it) }
        viewModel { MemberOutViewModelFactory.instance(this, it) }
        viewModel { MsgDetailViewModelFactory.instance(this, it) }
        viewModel { MsgRoomViewModelFactory.instance(this, it) }
        viewModel { MyArticleViewModelFactory.instance(this, it) }
        viewModel { MyGradeViewModelFactory.instance(this, it) }
        viewModel { MyViewModelFactory(this, it) }
        viewModel { NameAuthViewModelFactory.instance(this, it) }
        viewModel { NotiSearchViewModelFactory(this, it) }
        viewModel { PermissionAgreeViewModelFactory(this, it) }
        viewModel { PhoneChangeViewModelFactory.instance(this, it) }
        viewModel { PointListViewModelFactory(this, it) }
        viewModel { PremiumSubsViewModelFactory(this, it) }
        viewModel { ProfileInfoViewModelFactory.instance(this, it) }
        viewModel { PwChangeViewModelFactory(this, it) }
        viewModel { ReleaseScriptViewModelFactory.instance(this, it) }
        viewModel { ReportViewModelFactory(this, it) }
        viewModel { SearchFromPushViewModelFactory(this, it) }
        viewModel { SearchResultViewModelFactory(this, it) }
        viewModel { SearchTabsViewModelFactory.instance(this, it) }
        viewModel { SearchViewModelFactory(this, it) }
        viewModel { SelectFraudDeleteViewModelProvider(this, it) }
        viewModel { SelectFraudRegViewModelFactory(this, it) }
        viewModel { ServiceSettingsViewModelFactory.instance(this, it) }
        viewModel { SignUpViewModelFactory.instance(this, it) }
        viewModel { SpamListViewModelDefinition(this, it) }
        viewModel { SpinnerViewModelProvider(this, it) }
        viewModel { SplashViewModelFactory(this, it) }
        viewModel { StatisticsViewModelFactory(this, it) }
        viewModel { VisionResultViewModelFactory(this, it) }
        viewModel { WebLoginViewModelFactory(this, it) }
        viewModel { WebViewViewModelFactory(this, it) }
    }

    /**
     * Definitions resolve their dependencies across modules when they are created. For example,
     * FraudCertRepositoryFactory asks for AllaBexApi, which no repository definition provides. The
     * modules must be loaded together, but their order here does not change how distinct types are
     * found.
     */
    val modules: List<Module> = listOf(appModule, repositoryModule, workerModule, viewModelModule)

    /** App-wide events that background work posts for the screens (collect [EventBus.events]). */
    val eventBus = EventBus()
}

/**
 * The three kinds of event the bus carries; the enum value is the whole message, with no payload.
 */
enum class EventBits { NeedUpdateUserInfo, NeedUpdateFraudInfo, ShowCallSurvey }

class EventBus {
    /**
     * There is no replay, so a screen that starts collecting later never sees earlier events.
     * extraBufferCapacity 16 lets up to 16 events wait for the slowest collector before tryEmit
     * starts failing.
     */
    private val flow = MutableSharedFlow<EventBits>(extraBufferCapacity = 16)
    /**
     * Exposed as the read-only SharedFlow type, so collectors only receive and emitting goes
     * through post.
     */
    val events: SharedFlow<EventBits> = flow

    /** Never suspends; with no collector the event is dropped. */
    fun post(event: EventBits) {
        // The Boolean from tryEmit is ignored. A 17th event pending behind a stalled collector
        // makes tryEmit return false and is lost without notice.
        flow.tryEmit(event)
    }
}
