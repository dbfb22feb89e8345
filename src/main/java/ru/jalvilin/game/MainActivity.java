/*
 * Hosts one fragment container inside a navigation drawer and moves between screens: a game flow
 * picked from stored progress flags, a news list or detail, a test drive screen, and a rules
 * dialog built once in onCreate. Every screen change goes through replaceFragment, which holds a
 * change asked for after the activity saved its state and replays it in onResumeFragments. A VK
 * login result arrives in onActivityResult; it stores a "vk"-prefixed user id in Prefs, fetches
 * the profile, registers a lead, then either opens the section screen or posts to the wall, and a
 * successful post sets "game1" to 1 so later showGame calls skip the game screen. addLeed does the
 * Facebook side, storing an "fb"-prefixed id and registering a lead. onCreate also publishes the
 * activity through AFSApplication.mainActivity and starts a data sync and, when Play services are
 * usable, device registration.
 */
package ru.jalvilin.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKApiConst;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.methods.VKApiWall;

import net.mitazo.appforsale.AFSApplication;
import net.mitazo.appforsale.BaseFragment;
import net.mitazo.appforsale.services.DataServiceHelper;
import net.mitazo.appforsale.utils.Prefs;
import net.mitazo.appforsale.widget.AfsViewGroup;
import net.mitazo.appforsale.widget.Element;
import net.mitazo.appforsale.widget.Section;

import org.json.JSONException;
import org.json.JSONObject;

import ru.jalvilin.game.fragment.FinishFragment;
import ru.jalvilin.game.fragment.GameFragment;
import ru.jalvilin.game.fragment.IntroFragment;
import ru.jalvilin.game.fragment.PromoFragment;
import ru.jalvilin.game.fragment.SectionFragment;
import ru.jalvilin.game.fragment.StartFragment;
import ru.jalvilin.game.fragment.TestdriveFragment;
import ru.jalvilin.game.utils.Keyboards;

/**
 * Registers itself as the drawer menu listener in onCreate, so menu taps arrive in
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate; hideBar and showBar read it, so they may only be called after onCreate has
     * run.
     */
    private Toolbar toolbar;
    /**
     * Shared by the back stack listener, onOptionsItemSelected, onPostCreate and
     * onConfigurationChanged, which all assume onCreate already built it.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Clears the title and sets the toolbar background alpha to 0 on the 0 to 255 scale, so the
     * bar is see-through but its icons stay visible and clickable.
     */
    public void hideBar() {
        setTitle("");
        toolbar.getBackground().setAlpha(0);
    }

    /**
     * Restores full opacity only; the title cleared by hideBar stays empty until something sets it
     * again.
     */
    public void showBar() {
        toolbar.getBackground().setAlpha(255);
    }

    /**
     * Shows the view with id start; it is looked up again on each call rather than kept in a
     * field.
     */
    public void start() {
        ImageView start = ((ImageView) findViewById(R.id.start));
        start.setVisibility(View.VISIBLE);
    }

    /**
     * GONE, not INVISIBLE, so the view also stops taking layout space until start makes it visible
     * again.
     */
    public void stop() {
        ImageView start = ((ImageView) findViewById(R.id.start));
        start.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, which is where fragments saved in savedInstanceState are
        // recreated, so the static reference is already set when they attach.
        AFSApplication.mainActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used on the next lines, or that call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The two string resources are the accessibility descriptions announced when the drawer
        // opens and closes.
        mDrawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle must hear drawer events to animate its icon between menu and arrow as the
        // drawer slides.
        drawer.setDrawerListener(mDrawerToggle);

        // Switches the home button between drawer icon and up arrow by back stack depth. With one
        // or more entries the indicator is off, so mDrawerToggle.onOptionsItemSelected no longer
        // consumes the home tap and onOptionsItemSelected routes it to onBackPressed; with zero
        // entries the tap opens the drawer.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    mDrawerToggle.setDrawerIndicatorEnabled(false);
                } else {
                    mDrawerToggle.setDrawerIndicatorEnabled(true);
                }
            }
        });

        // The rules dialog is built once here and kept in alert, so every showRules call reuses
        // the same dialog instead of building it again.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Соглашение")
                .setMessage("Правила проведения конкурса\n" +
                        "\n1. Общие положения.\n" +
                        "Организатором Конкурса, то есть юридическим лицом, созданным в соответствии с законодательством Российской\u0306 Федерации, организующим проведение Конкурса непосредственно и (далее – Организатор), является: \n\n" +
                        "ОАО «ПРИМЕР»\nИНН 0000000000, КПП 000000000\nОГРН 0000000000000\n" +
                        "Юридический адрес:\nРоссийская Федерация, Примерная обл., \nг. Примерск, ул. Примерная, 1\n" +
                        "Почтовый адрес:\t\n000000, Российская Федерация\n" +
                        "Примерная обл., г. Примерск, ул. Примерная, 1\n" +
                        "Банковские реквизиты:\n" +
                        "р/с 000 000 000 000 000 000 00\n" +
                        "Филиал Банка ВТБ (ПАО) в г. Нижнем Новгороде\n" +
                        "кс 301 018 102 000 000 008 37\n" +
                        "БИК 042 202\u00a0837\n" +
                        "Прочие реквизиты:\n" +
                        "ОКОГУ 4210001 ОКТМО 00000000000\n" +
                        "ОКФС 32 ОКОПФ 12247 \n" +
                        "ОКПО 000000  ОКВЭД 34.10.2\n\n" +
                        "1.1. Конкурс  под названием «10 идей с LADA XRAY» (далее -  «Конкурс») не является стимулирующей лотереей или иным мероприятием, основанным на риске. Плата за участие в Конкурсе не взимается. Фонд подарков Конкурса формируется за счет Организатора. Компания Apple не имеет отношения к формированию и финансированию данного фонда подарков. Проведение Конкурса не связано со случайным выбором победителей.\n" +
                        "1.2. Конкурс проводится в соответствии с требованиями действующего законодательства РФ и настоящими Правилами, которые открыто размещаются в Приложении LADA GAME и предоставляются для ознакомления всем заинтересованным лицам. Результаты проведения Конкурса размещаются на официальных страницах Организатора в социальных сетях (vk.com/example и facebook.com/example).\n" +
                        "1.3. Территория проведения Конкурса: без ограничений.\n\n" +
                        "2. Сроки проведения Конкурса.\n" +
                        "2.1. Проведение Конкурса осуществляется в период с 00.00.00 ч. 31.03.2016 г. по 23.59.59 ч.  31.05.2016  г. Время московское.   \n" +
                        "2.2. Период для участия в Конкурсе  - с 00.00.00 ч. 25.03.2016 г. по 23.59.59 ч.  25.05.2016  г. Время московское.\n" +
                        "2.3. Период определения победителей Конкурса – с 00.00.00 ч. 25.05.2016 г. по 23.59.59 ч.  31.05.2016  г. Время московское.\n" +
                        "2.4.  Период публикации результатов Конкурса - с 00.00.00 ч. 01.06.2016 г. по 23.59.59 ч.  05.06.2016  г.. Время московское.\n" +
                        "2.5.  Период отправки подарков победителям Конкурса - с 00.00.00 ч. 05.06.2016 г. по 23.59.59 ч.  15.06.2016  г. Время московское.\n\n\n\n\n" +
                        "3. Условия и механика проведения Конкурса.\n" +
                        "3.1. Принять участие в Конкурсе могут дееспособные граждане Российской Федерации, постоянно проживающие на территории РФ, возраст которых равен или старше 18 лет на момент участия (далее – «Участник»).\n" +
                        "3.2. Для того чтобы принять участие в Конкурсах Участнику необходимо:\n" +
                        "-  скачать и установить приложение LADA GAME;\n" +
                        "- ознакомиться с настоящими Правилами и поставить отметку о согласии, в случае такового;\n" +
                        "- сделать 10 необычных / интересных фото на которых изображен сам Участник, другие люди (с их согласия), на фоне автомобиля XRAY (не обязательно своего);\n" +
                        "- разместить через приложение LADA GAME на стене в своих аккаунтах в VKONTAKTE / FACEBOOK все фото в период, указанный в п.2.2., интервал размещения фото значения не имеет;\n" +
                        "- НЕ УДАЛЯТЬ фото со стены в своих аккаунтах в VKONTAKTE / FACEBOOK до 23.59.59 ч.  05.06.2016  г. Время московское.\n" +
                        "3.3. Для участия в конкурсе, Участник может присылать только те фотографии, автором которых он является. \n" +
                        "Организатор конкурса в любой момент может отстранить Участника от участия в Конкурсе, в случае если у него возникнут основания полагать, что Участник нарушил данное условие. \n" +
                        "3.4. Участник Конкурса гарантирует, что является автором предоставляемых фотографий, а также, что использование фотографий в рамках Конкурса не нарушает прав Участников или прав третьих лиц (в том числе, авторских и смежных прав, а также прав на средства индивидуализации). В случае выявления фактов нарушения прав третьих лиц, Участник в полной мере принимает на себя ответственность, связанную с таким нарушением в соответствии с действующим законодательством РФ. Участник Конкурса несет ответственность за нарушение авторских прав, установленную действующим законодательством РФ. \n" +
                        "3.5. Размещая фотографии, Участник подтверждает следующее:\n" +
                        "(а) Свое согласие и согласие третьих лиц (если таковые принимали участие в создании фотографии) на размещение фотографии и на их дальнейшее использование, предусмотренное настоящими Правилами;\n" +
                        " (б) Свое согласие с тем, что предоставленные им фотографии могут быть использованы Организатором Конкурса в целях, связанных с проведением Конкурса, информированием о Конкурсе, различными видами публикаций в СМИ, в т.ч. электронных, направленных на продвижения продукции Организатора; \n" +
                        "(в) Свое согласие на безвозмездное использование Организатором фотографии без ограничения в отношении срока и территории использования.\n" +
                        "3.6. Организатор не несёт ответственности за возможное дальнейшее использование фотографии Участников Конкурса иными пользователями Интернета, которые получают доступ к данным работам путем загрузки их из социальных сетей или Интернет. Принимая участие в Конкурсе, Участник полностью осознаёт возможность такого дальнейшего использования фотографии.\u00a0\n" +
                        "3.7. Участник обязуется не использовать фотографии, направленные для участия в Конкурсе, для любых коммерческих целей.\n" +
                        "3.8. В случае невыполнения участником требований настоящих Правил, Организатор вправе отказать в выдаче приза.\n" +
                        "4. Фонд подарков Конкурса. Определение победителей. Выдача подарков.\n" +
                        "4.1. Фонд подарков конкурса состоит из топливных карт на АЗС сети Роснефть, номиналом до 4 000 рублей для использования физическими лицами. Продукция компании Apple не входит с состав подарков данного фонда.\n" +
                        "Победителей Конкурса определяет компетентное жюри, ими становятся 50 (Пятьдесят) Участников, сделавшие самые креативные фото и разместившие их на стене своего аккаунта в VKONTAKTE / FACEBOOK.\n" +
                        "Один Участник, признанный жюри Конкурса победителем, имеет право на получение 1 (Одного) подарка.\n" +
                        "Победитель не имеет права требовать выплаты денежного эквивалента подарка вместо выдачи подарка в натуральном выражении. Замена подарка Организатором не производится.\n" +
                        "Стоимость каждого из подарков не превышает 4\u00a0000 (четыре тысячи) российских рублей. \n" +
                        "Согласно законодательству РФ не облагаются налогом на доходы физических лиц (НДФЛ) доходы, не превышающие в совокупности 4 000,00 руб. (четыре тысячи рублей 00 копеек), полученные за налоговый период (календарный год) от организаций, в т. ч. в виде подарков, выигрышей или призов в проводимых конкурсах, играх и других мероприятиях в целях рекламы товаров (работ, услуг) (п. 28 ст. 217 НК РФ).\n" +
                        "4.6.  Подарки направляются каждому из победителей путем отправки Почтой России до согласованного с победителем дилерского центра ЛАДА. \n" +
                        "4.7. Дальнейшее распоряжение невостребованными подарками, в случае их наличия по итогам проведения Конкурса, определяется Организатором по своему усмотрению.\n\n" +
                        "6. Заключительные положения.\n" +
                        "6.1. Организатор оставляет за собой право блокировать доступ любого Участника к Приложению и остановить участие в Конкурсе в любой момент проведения Конкурса, в случае нарушения правил поведения в социальных сетях или на сайте, нарушения основ нравственности, правопорядка и действующего законодательства РФ, осуществления противоправной деятельности, спама.\n" +
                        "6.2. Принципы модерации фотографий Участников.\n" +
                        "Подлежат удалению фотографии, содержащие:\n" +
                        "оскорбление пользователей, ненормативную лексику, рекламу товаров и услуг;\n" +
                        "- нарушающие действующие нормативно-правовые акты Российской Федерации, оскорбляющие нравственность, честь и достоинство, права и охраняемые законом интересы третьих лиц; \n" +
                        "- призывающие к экстремистской и террористической деятельности либо оправдывающие подобную деятельность, либо освещающие требования экстремистских и террористических организаций, групп и лиц;\n" +
                        "- содержащие высказывания, изображения, тексты или иную информацию, порочащую Российскую государственность и государственных деятелей, оскорбляющие государственные символы Российской Федерации и других стран;\n" +
                        "- пропагандирующие ненависть и/или дискриминацию людей по расовому, этническому, половому или социальному признакам, содержащие высказывания, изображения, тексты или иную информацию, направленную на разжигание национальной, религиозной или социальной розни;\n" +
                        "- содержащие высказывания, изображения, тексты или иную информацию, разглашающие сведения, могущие представлять государственную тайну, служебную или конфиденциальную информацию;\n" +
                        "- содержащие высказывания, изображения, тексты или иную информацию, способные причинить вред, содержащие угрозы, грубые и оскорбительные выражения и предложения, противоречащие общепризнанным нормам морали, неправомерное использующие личную информацию третьих лиц (включая, но не ограничиваясь, упоминание любых адресов и телефонных номеров либо любой иной личной контактной информации без согласия владельца);\n" +
                        "- содержащие высказывания, изображения, тексты или иную информацию, разглашающие принципы, методы и ход работы государственных специальных служб и силовых структур (МВД, ФСБ, МЧС, СВР, ГРУ ГШ, ФСО и др.);\n" +
                        "- содержащие высказывания, изображения, тексты или иную информацию, содержащие признаки пропаганды наркотиков, сильнодействующих психотропных препаратов и т.п. их демонстрацию, а также пропаганды образа жизни, связанного с наркоманией и токсикоманией; \n" +
                        "- содержащие высказывания, изображения  и иную информацию, содержащие признаки пропаганды  табакокурения, демонстрацию процесса табакокурения, а также процесса потребления алкогольной продукции, пива и напитков, изготавливаемых на его основе;\n" +
                        "- содержащие высказывания, изображения, тексты или иную информацию, пропагандирующие поведение или образ жизни, противоречащий общепринятым нормам морали и нравственности;\n" +
                        "6.3. К участию в конкурсе не допускаются: сотрудники Организатора, родственники работников Организатора, аффилированные с ними третьи лица, а также сотрудники других юридических лиц, привлекаемые  для  проведения настоящего Конкурса.\n" +
                        "6.4. По запросу Организатора Участник обязан предоставить следующую информацию и копию следующих документов: \n" +
                        "- адрес электронной почты;\n" +
                        "- ссылка на личную страницу в социальной сети;\n" +
                        "- иные данные, необходимые Организатору для проведения Конкурса.\n" +
                        "6.5. Выполнив все условия участия в Конкурсе, Участники тем самым дают свободно, своей волей и в своем интересе согласие на предоставление персональных данных на весь срок проведения Конкурса  для обработки в связи с участием в Конкурсе , включая сбор, запись, систематизацию, накопление, хранение, уточнение (обновление, изменение), извлечение, использование (в том числе для целей вручения Призов, индивидуального общения с Участниками в целях, связанных с проведением настоящего  Конкурса, как самим Организатором, так и третьими лицами, привлеченными Организатором), передачу (распространение, предоставление, доступ), обезличивание, блокирование, удаление, уничтожение персональных данных в целях, связанных с проведением настоящего   Конкурса. Обработка персональных данных осуществляется только в целях   участия в Конкурсе, одной из сторон которого является Участник. Персональные данные не распространяются и не предоставляются третьим лицам без согласия субъекта персональных данных и используются оператором исключительно для исполнения указанного договора. Участник также предоставляет свое согласие на публикацию своих персональных данных в части фамилии, имени, отчества, города и ссылки на аккаунты в Социальных сетях (VKONTAKTE / FACEBOOK), если Организатор примет решение опубликовать список Победителей  Конкурса.\n" +
                        "6.6. Результаты проведения Конкурса являются окончательными и не подлежат пересмотру за исключением случаев выявления Организатором после объявления таких результатов нарушений порядка и правил участия в Конкурсе, допущенных в ходе Конкурса лицами, объявленными Победителями.\n" +
                        "6.7. Организатор Конкурса, а также уполномоченные им лица не несут ответственности за технические сбои в сети интернет-прова\u0438\u0306дера, к которо\u0439\u0306 подключен Участник, не позволяющие осуществить действия, необходимые для участия в Конкурсе; за не ознакомление Участников с результатами Конкурса, а также за неполучение от Участников сведени\u0438\u0306, необходимых для получения подарков, по вине организаци\u0438\u0306 связи или по иным, не зависящим от Организатора причинам. \n" +
                        "6.8. Данные Правила являются единственными официальными правилами участия в Конкурсе. В случае возникновения ситуаци\u0438\u0306, допускающих неоднозначное толкование этих Правил, и/или вопросов, не урегулированных этими Правилами, окончательное решение о таком толковании принимается непосредственно и исключительно Организатором Конкурса. \n" +
                        "6.9. Победители Конкурса обязуются подписать все необходимые документы, связанные с получением подарков (если таковые предусмотрены) в сроки, указанные Организатором. Неподписание таких документов рассматривается Организатором как отказ от получения подарка. \n" +
                        "6.10. Все Участники Конкурса самостоятельно оплачивают все расходы, понесенные ими в связи с участием в Конкурсе (в том числе, без ограничени\u0438\u0306, расходы, связанные с доступом в Интернет). \n" +
                        "6.11. Принимая во внимание презумпцию добросовестности Участников Конкурса, а так же добросовестности их действий, направленных на участие в Конкурсе, Организатор, в целях выявления лиц, действия которых направлены на массовое получение подарков или иное недобросовестное поведение в рамках Конкурса, приводящее к получению необоснованной выгоды по результатам Конкурса, \u00a0(далее – «Промохантеры»), а так же в целях защиты добросовестных Участников и победителей Конкурса от действий Промохантеров, вправе провести дополнительную проверку Участников.\n" +
                        "6.12. Организатор вправе признать Промохантерами Участников, которые по результатам проверки соответствуют одному или нескольким условиям, а именно, включая, но не ограничиваясь:\n" +
                        "6.12.1. На стене Участника в Социальной сети выявлено более 3 (трех) сообщений об участии в других конкурсах, не связанных с Конкурсом, проводимым Организатором;\n" +
                        "6.12.2. В сети Интернет в сообществах Промохантеров Организатором были выявлены сообщения с просьбой поддержать работу Участника;\n" +
                        "6.12.3.  Участник не может предоставить дополнительную информацию и/или доказательства, подтверждающие факт действительности и \u00a0реальности действий, которые осуществил Участник для участия в Конкурсе.\n" +
                        "6.13. В случае наличия оснований у Организатора считать Участника Промохантером по основаниям, указанным выше, Организатор вправе запросить у Участника дополнительные сведения и/или доказательства.\n" +
                        "6.14. В случае признания Участника Промохантером, Организатор вправе отстранить такого Участника от дальнейшего участия в Конкурсе без объяснения причин и не вступая в дополнительную переписку с таким Участником.\n\n" +
                        "7. Ответственность.\n" +
                        "7.1. Организатор не несет ответственность в случае невыполнения своих обязательств вследствие предоставления Участником неполных, устаревших или недостоверных персональных данных. \n" +
                        "7.2. Факт участия в Конкурсе означает полное согласие Участников с настоящими Правилами проведения Конкурса. Нарушение Участником Конкурса настоящих Правил или отказ от надлежащего выполнения настоящих Правил и/или получения одного из предусмотренных Призов, считается отказом Участника от участия в Конкурсе и получения подарка. \n" +
                        "7.3. Все вопросы проведения Конкурса регулируются в соответствии с действующим законодательством РФ.\n" +
                        "\n")
                .setPositiveButton("Ок", new DialogInterface.OnClickListener() {
                    // Cancelling just dismisses the dialog; it stays in alert and can be shown
                    // again.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // alert is filled only here, so showRules depends on onCreate having reached this point.
        alert = builder.create();

        // The drawer menu only calls onNavigationItemSelected after this listener is set.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // When the launching intent carries element_id, the news detail for that id opens as the
        // root screen and the game flow is skipped. hasExtra is checked first, so the default 0
        // applies only when the extra exists but is not an int.
        if (getIntent().hasExtra("element_id")) {
            replaceFragment(BaseFragment.newInstance(R.layout.content_news_detail, getIntent().getIntExtra("element_id", 0)), true);
        } else {
            showGame();
        }

        // Hide the launch screen after three seconds
        final Handler handler = new Handler();
        // The launch overlay is removed after a fixed 3000 ms whatever else has finished loading;
        // the Handler is created on the main thread, so the runnable touches the view on that
        // thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.launch).setVisibility(View.GONE);
            }
        }, 3000);

        (new DataServiceHelper(getBaseContext())).Sync();
        // Sync on the line above always runs, but device registration is only attempted when
        // checkPlayServices returns true.
        if (checkPlayServices())
            new DataServiceHelper(getBaseContext()).registerDevice();

    }

    /**
     * Created in onCreate and shown by showRules, both from the drawer's rules item.
     */
    private AlertDialog alert;

    /**
     * Opens the rules dialog over the current screen without changing the fragment or the back
     * stack.
     */
    public void showRules() {
        alert.show();
    }

    /**
     * Returns true only when Play services report SUCCESS. Any other code, whether the user could
     * resolve it or not, returns false and shows no dialog, so registration is skipped for this
     * launch.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {

            } else {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * The drawer toggle gets the first look: while its indicator is on it consumes the home tap to
     * open or close the drawer and returns true. When the back stack listener has turned the
     * indicator off, it returns false and the home case below acts as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * syncState runs after restore so the icon matches whether the drawer was left open or closed.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Passing the change on lets the toggle update its icon to the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * An open drawer takes priority, so the first Back only closes it. Only a closed drawer lets
     * the default handling pop the fragment back stack or, when it is empty, finish the activity.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Every branch closes the drawer and returns true so the tapped item is marked selected. An id
     * matching none of the branches only closes the drawer. The rules item opens a dialog and
     * leaves the current fragment in place.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.nav_game) {

            showGame();

        } else if (id == R.id.nav_news) {

            // Layout content_news_list with element id 0, added above the current screen so Back
            // returns to it.
            replaceFragment(BaseFragment.newInstance(R.layout.content_news_list, 0), true);

        } else if (id == R.id.nav_testdrive) {

            // Added above the current screen, so Back returns to the previous one.
            replaceFragment(TestdriveFragment.newInstance(), true);


        } else if (id == R.id.nav_rules) {
            showRules();

        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Picks the game screen from three stored ints, checked in order. A stored game1 of 0 gives
     * GameFragment as the root. Otherwise an accept of 0 gives PromoFragment as the root.
     * Otherwise a game2 of exactly 10 gives FinishFragment, and any other value gives
     * StartFragment(false); both of these are pushed with a back entry. Example: game1 1, accept
     * 1, game2 4 leads to StartFragment, pushed above whatever is shown.
     */
    private void showGame(){
        if(new Prefs(getBaseContext()).getInt("game1") == 0)
            replaceFragment(GameFragment.newInstance(), true);
            else
            if (new Prefs(getBaseContext()).getInt("accept") == 0)
                replaceFragment(PromoFragment.newInstance(), true);
                else
            if(new Prefs(getBaseContext()).getInt("game2") == 10 )
                replaceFragment(FinishFragment.newInstance(), false);
                    else replaceFragment(StartFragment.newInstance(false), false);
    }

    /**
     * Returns the fragment now in R.id.container, or null before the first commit has run;
     * replaceFragment and the VK callback both read it.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * A screen asked for after the activity saved its state, shown when it resumes.
     */
    private Fragment pendingFragment;
    /**
     * Paired with pendingFragment and holds the first flag for the deferred change. Only one
     * change is held, so a second call made while state is saved overwrites the first.
     */
    private boolean pendingFirst;

    /**
     * When fragments resume, the state is no longer saved, so the held change can commit. The
     * field is cleared before the replay so the same fragment is never committed twice.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingFragment != null) {
            Fragment fragment = pendingFragment;
            pendingFragment = null;
            replaceFragment(fragment, pendingFirst);
        }
    }

    /**
     * Shows a fragment in the container. With first set, the whole back stack is popped and the
     * new fragment becomes the root, with no back entry. Without it, the previous screen is pushed
     * so Back returns to it. A null fragment is ignored. Called from network callbacks as well as
     * UI events: after the activity has saved its state, the change waits for onResumeFragments.
     */
    public void replaceFragment(Fragment fragment, boolean first) {
        if (fragment != null) {
           // Committing a transaction after onSaveInstanceState throws IllegalStateException, so
           // the request is stored and replayed from onResumeFragments.
           if (getSupportFragmentManager().isStateSaved()) {
               pendingFragment = fragment;
               pendingFirst = first;
               return;
           }
           // Read before popping: popBackStack only queues the pop, so this still returns the
           // fragment on screen, and it decides below whether a back entry is needed.
           Fragment currentFragment = getCurrentFragment();
           FragmentManager fragmentManager = getSupportFragmentManager();
           if (first) {
             // A null name with POP_BACK_STACK_INCLUSIVE removes every entry. The pop is queued
             // ahead of the transaction below, so the new fragment lands on an empty stack.
             fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
           }
           FragmentTransaction transaction = fragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .replace(R.id.container, fragment);
           // No back entry when nothing was displayed. For the very first screen this means Back
           // does not return to an empty container.
           if (!first && currentFragment != null) {
                    // A fragment not yet added has a null tag, so for a newly created fragment
                    // this entry is unnamed and cannot be popped by name.
                    transaction.addToBackStack(fragment.getTag());
           }
           // commit is asynchronous; the container changes on a later pass of the main thread, not
           // before this method returns.
           transaction.commit();
           // Dismisses any open soft keyboard so it does not stay over the new screen.
           hideKeyboard();
        }
    }

    private void hideKeyboard() {
         Keyboards.hideKeyboard(this);
    }

    /**
     * Maps a tapped library widget to a detail fragment and pushes it with a back entry. A Section
     * opens its own resource layout when isSection is true, and content_question otherwise; an
     * Element opens its own resource. Both use the widget's element_id. Element is tested after
     * Section, so it wins for a view that is both. An AfsViewGroup of neither kind leaves fragment
     * null, which replaceFragment ignores, and any other view does nothing.
     */
    public void OpenFragment(View v) {
        if (v instanceof AfsViewGroup) {
                BaseFragment fragment = null;
                if (v instanceof Section) {
                if (((Section) v).isSection()) {
                    fragment = BaseFragment.newInstance(((AfsViewGroup) v).getResource(), ((Section) v).element_id);
                } else {
                    fragment = BaseFragment.newInstance(R.layout.content_question, ((Section) v).element_id);
                }
            }
            if (v instanceof Element) {
                fragment = BaseFragment.newInstance(((AfsViewGroup) v).getResource(), ((Element) v).element_id);
            }

            replaceFragment(fragment, false);
        }
    }

    /**
     * VKSdk.onActivityResult returns true when the result belongs to its login flow and then calls
     * one of the callbacks; only results it does not claim reach super.onActivityResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(final VKAccessToken res) {
                // The user key is stored before the profile request, so it is saved even if that
                // request or its parsing fails later.
                new Prefs(getBaseContext()).putString("user", "vk" + res.userId);
                // Asks for the logged-in user with the contacts field; the reply is read in
                // onComplete as an array under response.
                VKRequest request = VKApi.users().get(VKParameters.from("fields", "contacts"));
                request.executeWithListener(new VKRequest.VKRequestListener() {
                    @Override
                    public void onComplete(VKResponse response) {
                                try {
                                    // Takes element 0 of the response array. A missing array,
                                    // element or name field throws JSONException, which skips both
                                    // the lead and the navigation below.
                                    JSONObject user = response.json.getJSONArray("response").getJSONObject(0);
                                    (new DataServiceHelper(getBaseContext())).addLead("vk" + res.userId, res.email, user.getString("first_name"), user.getString("last_name"));
                                    // Fragment.toString includes the class simple name, so this
                                    // tests whether the game screen is showing. If it is, the
                                    // section screen (index 0 and a fixed name) becomes the root.
                                    // From any other screen the wall post is made instead.
                                    if (getCurrentFragment().toString().contains("GameFragment"))
                                        replaceFragment(SectionFragment.newInstance(0, "Россия"), true);
                                        else
                                        VKPost();
                                } catch (JSONException e) {
                                        // Parsing errors are only printed; the user stays on the
                                        // current screen.
                                        e.printStackTrace();
                                }
                    }
                });
                }
                @Override
                public void onError(VKError error) {

                }
            })) {
                    // Results VK does not claim are handed to the default handling, which delivers
                    // them to fragments started for a result.
                    super.onActivityResult(requestCode, resultCode, data);
            }
    }

    /**
     * Publishes a fixed wall message with one attachment through the VK API. Only onComplete is
     * overridden, so the progress and the game1 flag change only on a successful response.
     */
    public void VKPost() {
        VKRequest post = new VKApiWall().post(VKParameters.from(
                VKApiConst.USER_ID, "user_id",
                VKApiConst.MESSAGE, "Ура! Я - Эксперт России!! Попробуй и ты свои силы!!! #LADAGAME #LADA #XRAY https://play.google.com/store/apps/details?id=ru.jalvilin.game",
                VKApiConst.ATTACHMENTS, "photo-67194519_398619651"));
        post.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                // Keeps the base listener's handling before the app's own steps.
                super.onComplete(response);
                // Built with the application context, so the toast does not keep a reference to
                // the activity.
                Toast.makeText(getBaseContext(), "Запись опубликована!", Toast.LENGTH_SHORT).show();
                // Setting game1 to 1 makes showGame skip GameFragment from now on and move on to
                // the accept check.
                new Prefs(getBaseContext()).putInt("game1", 1);
                // IntroFragment becomes the root, so Back from it does not return to the screens
                // used before posting.
                replaceFragment(IntroFragment.newInstance(), true);
            }
        });
    }

    /**
     * Fetches the Facebook profile for a finished login and records it as a lead. The request is
     * sent with executeAsync at the end and returns at once; the callback runs later, when the
     * Graph response arrives.
     */
    public void addLeed(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        try {
                            // The "fb" user key is saved before any field is read, so it is stored
                            // even when the profile fields below are missing. A null object or a
                            // missing email or name throws; the catch swallows it, and then
                            // addLead is skipped.
                            new Prefs(getBaseContext()).putString("user", "fb" + loginResult.getAccessToken().getUserId());
                            new DataServiceHelper(getBaseContext()).addLead("fb" + loginResult.getAccessToken().getUserId(),
                                    object.getString("email"), object.getString("first_name"), object.getString("last_name"));
                        } catch (Exception e) {
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // These fields must be requested explicitly, or the me request does not return the email
        // and name fields the callback reads.
        parameters.putString("fields", "first_name,last_name,email,picture.type(large)");
        request.setParameters(parameters);
        // Runs on a background thread; nothing here waits for the result, and callers are not told
        // whether the lead was added.
        request.executeAsync();
    }

}
